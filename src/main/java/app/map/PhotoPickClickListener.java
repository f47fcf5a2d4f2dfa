/*
 * Starts the image picker from the settings fragment with cropping, compression and a 1080 by 1080
 * result limit; the picked file comes back through SettingsFragment.onActivityResult under request
 * code 12.
 */
package app.map;

import android.view.View;
import android.view.View.OnClickListener;

import com.github.dhaval2404.imagepicker.ImagePicker;

public final class PhotoPickClickListener implements OnClickListener
{

public final SettingsFragment fragment;

public PhotoPickClickListener(final SettingsFragment fragment)
{
this.fragment = fragment;
}

@Override

public void onClick(final View view)
{
final ImagePicker.Builder picker = ImagePicker.with(fragment);
picker.crop();
// 1024 KB = 1024 * 1024 = 1,048,576 bytes.
picker.compress(1024);
picker.maxResultSize(1080, 1080);
picker.start(12);
}

}
