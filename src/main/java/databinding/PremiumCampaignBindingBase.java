/*
 * Holds the campaign views as final fields, assigned once by the subclass constructor. Their
 * declared types set the casts that constructor makes.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_premium_campaign that PremiumCampaignActivity and its offerings
 * callback read.
 */
public abstract class PremiumCampaignBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final TextView tvOfferPrice;

    public PremiumCampaignBindingBase(View view, ImageView btnBack, Button btnContinue, TextView tvOfferPrice) {
        // No binding component and zero observed fields, so only the view references are stored.
        super(null, view, 0);
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.tvOfferPrice = tvOfferPrice;
    }
}
