/*
 * Builds the owner's profile screen: it inflates the layout, checks that every required child view
 * exists, then wires the toolbar, app bar, pull-to-refresh, a vertical list and the action buttons
 * to small listener objects that call back into this activity. The view model holds the profile
 * and dashboard data, which arrive through lifecycle-bound observers registered at the end of
 * onCreate. Choosing a new avatar goes through showPickerDialog, a permission-gated dialog; the
 * picked media comes back through onResult, which starts an upload in the view model's scope and
 * observes its progress. Anything that touches binding must run after onCreate has assigned it.
 */
package com.jalriren.chat.dating.messenger.view

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.chat.appearance.MediaPickerCallback
import app.chat.databinding.ChangeNameBinding
import request.PermissionRequest
import permission.PermissionUtils
import permission.PermissionCallback
import app.chat.tasks2.AvatarUploader
import app.chat.tasks2.MediaItem
import app.chat.tasks2.SavedStateLoadViewModel
import app.chat.ui.BaseContactActivity
import app.chat.ui.ForwardingObserver
import app.chat.ui.ProfileActionRunnable
import app.chat.ui.ProfileAdapterListener
import app.chat.ui.ProfileClickListener2
import app.chat.ui.ProfileDialogListener
import app.chat.ui.ProfileOwnerCallbacks
import app.chat.ui.ProfileResourceHandler
import app.chat.ui.ProfileResourceObserver
import app.chat.ui.ProfileVisibilityListener
import app.chat.ui2.ListSize
import app.chat.ui2.OnlineListAdapter
import app.util2.LiveDataObserver
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch

class ProfileOwnerActivity : BaseContactActivity(), MediaPickerCallback {
    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Assigned once in onCreate after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChangeNameBinding
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes while the activity is recreated.
     */
    val viewModel by viewModels<SavedStateLoadViewModel>()
    /**
     * Registered as a property initializer, so it runs during construction, before the activity is
     * started, as the Activity Result API requires; results are handed to a ProfileOwnerCallbacks.
     */
    val pickImageLauncher: ActivityResultLauncher<android.content.Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileOwnerCallbacks(this))
    lateinit var onlineListAdapter: OnlineListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Inflated with no parent, so the root's layout params are applied only when
        // setContentView attaches it.
        val view = layoutInflater.inflate(2131558443, null, false)
        // Looks up every required child; missingId keeps the id of the first one that is absent.
        var missingId = 2131361961
        // The labelled run returns null at the first absent child. For example, if the avatar view
        // is missing, the first three lookups succeed and missingId still holds the fourth id when
        // the exception below reads it.
        val bound = run bind@{
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@bind null
            missingId = 2131361971
            val headerImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, missingId) ?: return@bind null
            missingId = 2131361981
            val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind null
            missingId = 2131362069
            val avatarImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, missingId) ?: return@bind null
            missingId = 2131362135
            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@bind null
            missingId = 2131362256
            val startIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = 2131362445
            val subtitleText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind null
            missingId = 2131362470
            // Looked up only to require its presence; it is not passed into the binding.
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = 2131362571
            val contactList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = 2131362654
            val endIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = 2131362709
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId) ?: return@bind null
            missingId = 2131362771
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId) ?: return@bind null
            missingId = 2131362772
            val divider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            ChangeNameBinding(
                view as ConstraintLayout, appBarLayout, headerImage, titleText, avatarImage, actionButton,
                startIcon, subtitleText, contactList, endIcon, swipeRefresh, toolbar, divider
            )
        }
        binding = bound
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // Called before the observers are registered; LiveData hands its latest value to a newly
        // active observer, so a value set meanwhile is not lost.
        viewModel.loadProfile(-3)
        setContentView(binding.root as ConstraintLayout)
        // AppCompat throws IllegalStateException here if the theme already supplies a window
        // action bar.
        setSupportActionBar(binding.appBar as MaterialToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        (binding.appBar as MaterialToolbar).setNavigationOnClickListener(ProfileClickListener2(this, 5))
        (binding.collapsingToolbar as AppBarLayout).addOnOffsetChangedListener(ProfileVisibilityListener(this))
        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(ProfileOwnerCallbacks(this))
        onlineListAdapter = OnlineListAdapter(this, ListSize.SMALL, false, 0.1f, ProfileAdapterListener(this, 1))
        (binding.contactList as RecyclerView).setHasFixedSize(true)
        (binding.contactList as RecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (binding.contactList as RecyclerView).adapter = onlineListAdapter

        // Each button gets the same listener class with a different integer code, which is how one
        // class tells the clicks apart.
        binding.rateButton.setOnClickListener(ProfileClickListener2(this, 4))
        (binding.loveButton as SimpleDraweeView).setOnClickListener(ProfileClickListener2(this, 2))
        (binding.chatsButton as MaterialButton).setOnClickListener(ProfileClickListener2(this, 3))

        // Both observers stop when this activity is destroyed; fetchDashboardInfo is called again
        // on every onCreate, including after recreation.
        viewModel.profileData.observe(this, ForwardingObserver(9, ProfileResourceHandler(this)))
        LiveDataObserver.observe(viewModel.fetchDashboardInfo(), this, ProfileResourceObserver(this, 2))
    }

    /**
     * Requests the media permissions before picking; copyOf gives the dialog its own array, so
     * later changes to it do not touch the array PermissionUtils returned. The two option
     * listeners and the granted runnable all report back to this activity.
     */
    fun showPickerDialog() {
        val dialog = PermissionRequest(PermissionCallback(0, this))
        val permissions = PermissionUtils.mediaPermissions()
        dialog.permissions = permissions.copyOf()
        dialog.checkPermissions = true
        dialog.setHeader(2131952188, 2131231294, 2131231419)
        dialog.setMessage(2131952189)
        dialog.onFirstOption = ProfileDialogListener(this, 0)
        dialog.onSecondOption = ProfileDialogListener(this, 1)
        dialog.onGranted = ProfileActionRunnable(this, 1)
        dialog.show()
    }

    /**
     * Does nothing: a cleared pick leaves the current avatar and the view model unchanged.
     */
    override fun onClear() {}

    /**
     * Does nothing when the picker returns no media.
     */
    override fun onEmpty() {}

    /**
     * An item without an action view skips its listener through the safe calls; returning true
     * shows the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_owner, menu)
        menu?.findItem(R.id.item_edit)?.actionView?.setOnClickListener(ProfileClickListener2(this, 0))
        menu?.findItem(R.id.item_menu)?.actionView?.setOnClickListener(ProfileClickListener2(this, 1))
        return true
    }

    /**
     * Only the first item is used, so mediaList must be non-empty and hold a MediaItem. The result
     * LiveData starts as loading, so the observer sees that state at once; the upload runs in
     * viewModelScope and is cancelled only when the view model is cleared, not when the activity
     * is recreated.
     */
    override fun onResult(mediaList: List<*>) {
        val model = viewModel
        val uri = (mediaList[0] as MediaItem).uri
        val result = MutableLiveData(Resource.loading<Boolean>())
        model.viewModelScope.launch { AvatarUploader(model, uri, result)() }
        LiveDataObserver.observe(result, this, ProfileResourceObserver(this, 1))
    }

}
