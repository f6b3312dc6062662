/*
 * Callback that fills EditProfileDialog's form from a profile Resource. Only a SUCCESS status does
 * anything. It then writes the user's name and bio into the inputs, and either selects and shows
 * the gender radio group or hides it. When the profile or its user is missing, an empty OwnerUser
 * supplies the values. The dialog's binding must already exist, because every access throws when
 * it is null, so this may only run after the dialog's view has been created.
 */
package app.chat.appearance;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.Profile;
import com.jalriren.chat.dating.messenger.model.entity.Resource;

import app.chat.databinding.ChangeNameBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileFormObserver extends Lambda implements Function1 {
    public final EditProfileDialog owner;

    public ProfileFormObserver(EditProfileDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource)value;
        if(resource.getStatus() == Resource.Status.SUCCESS) {
            Profile profile = (Profile)resource.getData();
            // A null profile and a profile with no user are handled the same way: the empty
            // OwnerUser below stands in.
            OwnerUser user = null;
            if(profile != null) {
                user = profile.getUser();
            }

            if(user == null) {
                // The form is still filled, using the new object's defaults, instead of being left
                // as it was.
                user = new OwnerUser();
            }

            ChangeNameBinding formBinding = this.owner.binding;
            if(formBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((MaterialAutoCompleteTextView)formBinding.nameInput).setText(user.getName());
            formBinding = this.owner.binding;
            if(formBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((MaterialAutoCompleteTextView)formBinding.nameInput).setSelection(user.getName().length());
            formBinding = this.owner.binding;
            if(formBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((MaterialAutoCompleteTextView)formBinding.bioInput).setText(user.getBio());
            // The gender choice is shown only when the user may edit gender.
            if(user.getEditGender()) {
                formBinding = this.owner.binding;
                if(formBinding != null) {
                    View genderButton;
                    ChangeNameBinding buttonBinding;
                    // Gender 1 selects genderOneButton; every other value, 0 included, selects
                    // otherGenderButton.
                    if(user.getGender() == 1) {
                        buttonBinding = this.owner.binding;
                        if(buttonBinding != null) {
                            genderButton = buttonBinding.genderOneButton;
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    else {
                        buttonBinding = this.owner.binding;
                        if(buttonBinding != null) {
                            genderButton = buttonBinding.otherGenderButton;
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    // RadioGroup.check takes the child button's view id, not the button itself.
                    int buttonId = ((MaterialRadioButton)genderButton).getId();
                    ((RadioGroup)formBinding.genderGroup).check(buttonId);
                    formBinding = this.owner.binding;
                    if(formBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((RadioGroup)formBinding.genderGroup).setVisibility(0);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            else {
                formBinding = this.owner.binding;
                if(formBinding != null) {
                    ((RadioGroup)formBinding.genderGroup).setVisibility(8);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }

        // Every status other than SUCCESS reaches this line with the form untouched.
        return Unit.INSTANCE;
    }
}
