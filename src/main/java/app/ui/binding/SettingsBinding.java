/*
 * Inflates the settings layout and finds each required view by ID, stopping at the first one that
 * is missing. It then hands the found views to a constructor that stores them as public final
 * fields without further checks. Each lookup is followed by its own null check, so one absent view
 * ends the whole call with an exception that names its resource. Three cards are required for
 * inflate to succeed but are not stored in any field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lanvivex.qrcodemaster.R;

public final class SettingsBinding {
    /**
     * The inflated root view itself, cast to ConstraintLayout in inflate; a layout whose top view
     * is another type makes that cast throw ClassCastException.
     */
    public final ConstraintLayout rootLayout;
    public final AdView adView;
    /**
     * autoOpenUrlSwitch, autoSaveHistorySwitch, scanSoundSwitch and vibrationSwitch all share the
     * SwitchMaterial type, so only their position in the constructor keeps them apart.
     */
    public final SwitchMaterial autoOpenUrlSwitch;
    public final SwitchMaterial autoSaveHistorySwitch;
    /**
     * Six swatch images, one per ID colorBlack through colorYellow; the field names add an Image
     * suffix that the IDs lack.
     */
    public final ImageView colorBlackImage;
    public final ImageView colorBlueImage;
    public final ImageView colorGreenImage;
    public final ImageView colorPurpleImage;
    public final ImageView colorRedImage;
    public final ImageView colorYellowImage;
    public final TextView currentLanguageText;
    /**
     * darkThemeRadio, lightThemeRadio and systemThemeRadio are required separately from
     * themeRadioGroup; whether they sit inside that group is up to the layout, not this class.
     */
    public final RadioButton darkThemeRadio;
    /**
     * These four cards are kept as fields; qrColorCard, scanSettingsCard and themeCard are looked
     * up in inflate but not stored.
     */
    public final MaterialCardView feedbackCard;
    public final MaterialCardView languageCard;
    public final RadioButton lightThemeRadio;
    public final MaterialCardView privacyCard;
    public final MaterialCardView proCard;
    public final Button removeAdsButton;
    public final SwitchMaterial scanSoundSwitch;
    public final RadioButton systemThemeRadio;
    public final RadioGroup themeRadioGroup;
    public final Toolbar toolbar;
    public final SwitchMaterial vibrationSwitch;

    /**
     * Plain assignment with no null checks. Arguments must come in this exact order because many
     * share a type (four SwitchMaterial, six ImageView, three RadioButton, four MaterialCardView),
     * so a swap compiles and binds the wrong view.
     */
    public SettingsBinding(ConstraintLayout rootLayout, AdView adView, SwitchMaterial autoOpenUrlSwitch, SwitchMaterial autoSaveHistorySwitch, ImageView colorBlackImage, ImageView colorBlueImage, ImageView colorGreenImage, ImageView colorPurpleImage, ImageView colorRedImage, ImageView colorYellowImage, TextView currentLanguageText, RadioButton darkThemeRadio, MaterialCardView feedbackCard, MaterialCardView languageCard, RadioButton lightThemeRadio, MaterialCardView privacyCard, MaterialCardView proCard, Button removeAdsButton, SwitchMaterial scanSoundSwitch, RadioButton systemThemeRadio, RadioGroup themeRadioGroup, Toolbar toolbar, SwitchMaterial vibrationSwitch) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.autoOpenUrlSwitch = autoOpenUrlSwitch;
        this.autoSaveHistorySwitch = autoSaveHistorySwitch;
        this.colorBlackImage = colorBlackImage;
        this.colorBlueImage = colorBlueImage;
        this.colorGreenImage = colorGreenImage;
        this.colorPurpleImage = colorPurpleImage;
        this.colorRedImage = colorRedImage;
        this.colorYellowImage = colorYellowImage;
        this.currentLanguageText = currentLanguageText;
        this.darkThemeRadio = darkThemeRadio;
        this.feedbackCard = feedbackCard;
        this.languageCard = languageCard;
        this.lightThemeRadio = lightThemeRadio;
        this.privacyCard = privacyCard;
        this.proCard = proCard;
        this.removeAdsButton = removeAdsButton;
        this.scanSoundSwitch = scanSoundSwitch;
        this.systemThemeRadio = systemThemeRadio;
        this.themeRadioGroup = themeRadioGroup;
        this.toolbar = toolbar;
        this.vibrationSwitch = vibrationSwitch;
    }

    /**
     * Returns a filled binding, or throws NullPointerException for the first required ID not found
     * under the root. With a null parent and attachToRoot false, the returned root is attached to
     * nothing, so the caller must add rootLayout to a container itself.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_settings, null, false);
        // id is reused by every lookup so the error message can turn the ID that failed back into
        // its resource name.
        int id;

        // Lookups run in alphabetical ID order, and the first failure ends the call. For example,
        // if both lightThemeRadio and toolbar are missing, the message names only lightThemeRadio.
        id = R.id.adView;
        // A missing view gives null, which the check below catches.
        AdView adView = ViewBindings.findChildViewById(root, id);
        if (adView == null) {
            // getResourceName returns the package:type/entry form, so a missing adView is reported
            // by a name ending in id/adView.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // findChildViewById returns whatever type the variable asks for, so a view that has this
        // ID but a different class fails here with ClassCastException rather than at the null
        // check.
        id = R.id.autoOpenUrlSwitch;
        SwitchMaterial autoOpenUrlSwitch = ViewBindings.findChildViewById(root, id);
        if (autoOpenUrlSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.autoSaveHistorySwitch;
        SwitchMaterial autoSaveHistorySwitch = ViewBindings.findChildViewById(root, id);
        if (autoSaveHistorySwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The six swatches are looked up black, blue, green, purple, red, yellow, the same order
        // the constructor takes them.
        id = R.id.colorBlack;
        ImageView colorBlackImage = ViewBindings.findChildViewById(root, id);
        if (colorBlackImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.colorBlue;
        ImageView colorBlueImage = ViewBindings.findChildViewById(root, id);
        if (colorBlueImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.colorGreen;
        ImageView colorGreenImage = ViewBindings.findChildViewById(root, id);
        if (colorGreenImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.colorPurple;
        ImageView colorPurpleImage = ViewBindings.findChildViewById(root, id);
        if (colorPurpleImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.colorRed;
        ImageView colorRedImage = ViewBindings.findChildViewById(root, id);
        if (colorRedImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.colorYellow;
        ImageView colorYellowImage = ViewBindings.findChildViewById(root, id);
        if (colorYellowImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Only the presence of currentLanguageText is required; a TextView with empty text still
        // passes the check.
        id = R.id.currentLanguageText;
        TextView currentLanguageText = ViewBindings.findChildViewById(root, id);
        if (currentLanguageText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.darkThemeRadio;
        RadioButton darkThemeRadio = ViewBindings.findChildViewById(root, id);
        if (darkThemeRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.feedbackCard;
        MaterialCardView feedbackCard = ViewBindings.findChildViewById(root, id);
        if (feedbackCard == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.languageCard;
        MaterialCardView languageCard = ViewBindings.findChildViewById(root, id);
        if (languageCard == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.lightThemeRadio;
        RadioButton lightThemeRadio = ViewBindings.findChildViewById(root, id);
        if (lightThemeRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.privacyCard;
        MaterialCardView privacyCard = ViewBindings.findChildViewById(root, id);
        if (privacyCard == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.proCard;
        MaterialCardView proCard = ViewBindings.findChildViewById(root, id);
        if (proCard == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // qrColorCard is dropped after its check: removing it from the layout still makes inflate
        // throw, yet no field exposes it.
        id = R.id.qrColorCard;
        MaterialCardView qrColorCard = ViewBindings.findChildViewById(root, id);
        if (qrColorCard == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // removeAdsButton is typed as Button, so a MaterialButton in the layout also fits, being a
        // Button subclass.
        id = R.id.removeAdsButton;
        Button removeAdsButton = ViewBindings.findChildViewById(root, id);
        if (removeAdsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Like qrColorCard, scanSettingsCard only has to exist; it is not passed to the
        // constructor.
        id = R.id.scanSettingsCard;
        MaterialCardView scanSettingsCard = ViewBindings.findChildViewById(root, id);
        if (scanSettingsCard == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.scanSoundSwitch;
        SwitchMaterial scanSoundSwitch = ViewBindings.findChildViewById(root, id);
        if (scanSoundSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.systemThemeRadio;
        RadioButton systemThemeRadio = ViewBindings.findChildViewById(root, id);
        if (systemThemeRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // themeCard is the third card that is checked but not stored.
        id = R.id.themeCard;
        MaterialCardView themeCard = ViewBindings.findChildViewById(root, id);
        if (themeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The group is required along with its three radios; no radio's checked state is read or
        // changed here.
        id = R.id.themeRadioGroup;
        RadioGroup themeRadioGroup = ViewBindings.findChildViewById(root, id);
        if (themeRadioGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The search walks root's children and returns the first match, so if a second view
        // carries this ID deeper in that order, it is never reached.
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // This is the last of 25 lookups; passing its check means every required ID resolved.
        id = R.id.vibrationSwitch;
        SwitchMaterial vibrationSwitch = ViewBindings.findChildViewById(root, id);
        if (vibrationSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root cast comes last, so a layout with the wrong root type fails only after all 25
        // lookups succeed; the three unstored cards are not passed on.
        return new SettingsBinding((ConstraintLayout) root, adView, autoOpenUrlSwitch,
                autoSaveHistorySwitch, colorBlackImage, colorBlueImage, colorGreenImage,
                colorPurpleImage, colorRedImage, colorYellowImage, currentLanguageText, darkThemeRadio,
                feedbackCard, languageCard, lightThemeRadio, privacyCard, proCard, removeAdsButton,
                scanSoundSwitch, systemThemeRadio, themeRadioGroup, toolbar, vibrationSwitch);
    }
}
