/*
 * A function object from EmergencyModel to Unit, so it can be passed wherever a plain item click
 * lambda is expected; the activity it holds starts the dialer.
 */
package a2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ralreza.pelnovel.model.EmergencyModel

/**
 * A tapped emergency number opens the phone's dialer with that number filled in.
 */
class EmergencyItemAction(
    private val activity: Activity
) : (EmergencyModel) -> Unit {

    override fun invoke(item: EmergencyModel) {
        // ACTION_DIAL only fills in the number and the user still presses call, so no call
        // permission is involved; the tel: URI is the stored number appended as it is.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.emergencyNumber)))
    }
}
