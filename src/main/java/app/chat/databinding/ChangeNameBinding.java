/*
 * Holds the views of one of three screens in a single type, and the constructor that is called
 * decides which fields are filled. Nothing records which constructor ran, so a null field is the
 * only sign that a view belongs to another screen. The fields are not final, so a caller may
 * overwrite them after construction. Only root is set by all three constructors, which is why
 * getRoot works for every screen.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding class that R8 merged for three layouts: the edit-profile sheet (EditProfileDialog),
 * the change-name screen (ChangeNameActivity) and the own-profile screen (ProfileOwnerActivity).
 * Each constructor fills the fields of its layout; the others stay null. Some views are read under
 * two names by different callers.
 */
public final class ChangeNameBinding implements ViewBinding {
    public ConstraintLayout root;

    // edit-profile sheet and change-name screen
    public MaterialAutoCompleteTextView bioField;
    /**
     * bioField is set by both the edit-profile and the change-name constructors, while bioInput is
     * set only by the first and bio only by the second. Code shared by both screens must therefore
     * read bioField, and likewise nameField for the name input.
     */
    public MaterialAutoCompleteTextView bioInput;
    public MaterialAutoCompleteTextView bio;
    public MaterialTextView bioCounter;
    public AppCompatImageView bioClear;
    public AppCompatImageView nameClear;
    public AppCompatImageView clearName;
    public AppCompatImageView backButton;
    public AppCompatImageView back;
    public AppCompatImageView clearBio;
    public MaterialAutoCompleteTextView nameField;
    public MaterialAutoCompleteTextView nameInput;
    public MaterialAutoCompleteTextView name;
    public MaterialTextView nameCounter;
    public MaterialTextView nameError;
    public MaterialTextView hint;
    public LinearProgressIndicator progressBar;
    /**
     * radioButton holds the first radio on both the sheet and the change-name screen.
     * genderOneButton is filled only for the sheet, and genderOneRadio only for the change-name
     * screen.
     */
    public MaterialRadioButton radioButton;
    public MaterialRadioButton genderOneButton;
    /**
     * radioGroup is set only by the sheet constructor, while genderGroup is set by both, so
     * genderGroup is the one name filled on either screen.
     */
    public RadioGroup radioGroup;
    public RadioGroup genderGroup;
    public MaterialRadioButton otherGenderButton;
    public MaterialButton saveButton;
    /**
     * Despite its type name, contentView is the sheet's save button, the same object as
     * saveButton.
     */
    public MaterialButton contentView;
    public FloatingActionButton save;
    /**
     * On the change-name screen, counterText holds the bio label, counterView the bio clear icon,
     * hintText the name label, and helperText and hint both hold the name hint.
     */
    public TextView counterText;
    public View counterView;
    public MaterialTextView hintText;
    public TextView helperText;
    public AppCompatImageView clearIcon;
    /**
     * Set, to the root layout itself, only on the change-name screen.
     */
    public View content;
    public MaterialRadioButton genderOneRadio;
    public MaterialRadioButton otherGenderRadio;

    // own-profile screen
    public MaterialToolbar appBar;
    public AppBarLayout collapsingToolbar;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView contactList;
    public AppCompatImageView rateButton;
    public AppCompatImageView photo;
    public SimpleDraweeView loveButton;
    public MaterialButton chatsButton;
    /**
     * On the own-profile screen, k, g, c, a, l, h and b hold the same views as swipeRefresh, the
     * avatar image, the title text, the subtitle text, appBar, loveButton and the end icon.
     */
    public SwipeRefreshLayout k;
    public SimpleDraweeView g;
    public TextView c;
    public TextView a;
    public MaterialToolbar l;
    public SimpleDraweeView h;
    public AppCompatImageView b;
    /**
     * Holds the divider view passed to the own-profile constructor.
     */
    public View collapsedTitle;

    /** Edit-profile sheet (layout bottom_sheet_edit_profile). */
    public ChangeNameBinding(ConstraintLayout root, MaterialAutoCompleteTextView bio, MaterialTextView bioCounter,
            AppCompatImageView bioClear, AppCompatImageView nameClear, AppCompatImageView backButton,
            MaterialAutoCompleteTextView name, MaterialTextView nameCounter, MaterialTextView nameError,
            LinearProgressIndicator progressBar, MaterialRadioButton radioFirst, RadioGroup radioGroup,
            MaterialRadioButton radioSecond, MaterialButton saveButton) {
        // Each view argument of the sheet is stored under every name its callers use; no argument
        // is checked for null.
        this.root = root;
        this.bioField = bio;
        this.bioInput = bio;
        this.bioCounter = bioCounter;
        this.bioClear = bioClear;
        this.nameClear = nameClear;
        this.backButton = backButton;
        this.nameField = name;
        this.nameInput = name;
        this.nameCounter = nameCounter;
        this.nameError = nameError;
        this.progressBar = progressBar;
        this.radioButton = radioFirst;
        this.genderOneButton = radioFirst;
        this.radioGroup = radioGroup;
        this.genderGroup = radioGroup;
        this.otherGenderButton = radioSecond;
        this.saveButton = saveButton;
        this.contentView = saveButton;
    }

    /** Change-name screen (ChangeNameActivity). */
    public ChangeNameBinding(ConstraintLayout root, AppCompatImageView back, MaterialAutoCompleteTextView bio,
            MaterialTextView bioLabel, AppCompatImageView clearBio, AppCompatImageView clearName,
            MaterialAutoCompleteTextView name, MaterialTextView nameLabel, MaterialTextView nameHint,
            MaterialRadioButton firstRadio, RadioGroup radioGroup, MaterialRadioButton secondRadio,
            FloatingActionButton save, MaterialTextView title) {
        this.root = root;
        this.back = back;
        this.bio = bio;
        this.bioField = bio;
        this.clearBio = clearBio;
        this.clearName = clearName;
        this.name = name;
        this.nameField = name;
        this.hint = nameHint;
        this.radioButton = firstRadio;
        this.save = save;
        this.counterText = bioLabel;
        this.counterView = clearBio;
        this.hintText = nameLabel;
        this.helperText = nameHint;
        this.clearIcon = clearName;
        this.content = root;
        this.genderGroup = radioGroup;
        this.genderOneRadio = firstRadio;
        this.otherGenderRadio = secondRadio;
    }

    /** Own-profile screen (ProfileOwnerActivity). */
    public ChangeNameBinding(ConstraintLayout root, AppBarLayout appBarLayout, SimpleDraweeView headerImage,
            MaterialTextView titleText, SimpleDraweeView avatarImage, MaterialButton actionButton,
            AppCompatImageView startIcon, MaterialTextView subtitleText, RecyclerView contactList,
            AppCompatImageView endIcon, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar, View divider) {
        this.root = root;
        // appBar receives the toolbar, and collapsingToolbar receives the AppBarLayout.
        this.appBar = toolbar;
        this.collapsingToolbar = appBarLayout;
        this.swipeRefresh = swipeRefresh;
        this.contactList = contactList;
        // rateButton and photo both hold startIcon, and loveButton holds the header image.
        this.rateButton = startIcon;
        this.photo = startIcon;
        this.loveButton = headerImage;
        this.chatsButton = actionButton;
        this.k = swipeRefresh;
        this.g = avatarImage;
        this.c = titleText;
        this.a = subtitleText;
        this.l = toolbar;
        this.h = headerImage;
        this.b = endIcon;
        this.collapsedTitle = divider;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
