/*
 * Builds and wires the main screen: the conversation list with its search box, a horizontal strip
 * of group avatars, and a drawer with its own search and online list. All data comes from a
 * ChatMainViewModel fetched through viewModelLazy, whose LiveData streams are observed in onCreate
 * and pushed into the three adapters and the header views. The companion helpers let listener
 * classes start a search or list reload and show a one-time floating guide bubble. onStart
 * reconnects the socket and restarts the heartbeat and polling coroutines in the view model's
 * scope, and onStop cancels both, so they run only while the screen is visible.
 */
package com.jalriren.chat.dating.messenger.view

import app.chat.binding.MainBinding
import app.ui.click.ClickListener
import androidx.activity.addCallback
import app.util2.LiveDataBinder
import app.util2.PrefsHolder
import app.ui.runnable.ScrollRunnable
import app.chat.appearance.ResultListener
import app.chat.messages.ChatSocketHandler
import app.chat.tasks2.ChatMainViewModel
import app.chat.tasks2.ContactUpdateJob
import app.chat.tasks2.heartbeatLoop
import app.chat.tasks2.PollingLoop
import app.chat.tasks2.SessionAction
import app.chat.ui.BaseContactActivity
import app.chat.ui.ForwardingObserver
import app.chat.ui.MainActionTask
import app.chat.ui.MainActivityAction
import app.chat.ui.MainActivityCallback
import app.chat.ui.MainActivityCallback2
import app.chat.ui.MainActivityClickListener
import app.chat.ui.mainActivityStartCoroutine
import app.chat.ui.MainClickListener
import app.chat.ui.MainScrollListener
import app.chat.ui.MainStatusHandler
import app.chat.ui.GroupsResourceAction
import app.chat.ui.ImageViewFactory
import app.chat.ui.AppVersionClickListener
import app.chat.ui.MainActivityObserver
import app.chat.ui.ResourcesObserver
import app.chat.ui.detectVpn
import app.chat.ui2.AvatarListAdapter
import app.chat.ui2.ContactAdapter
import app.chat.ui2.ListSize
import app.chat.ui2.OnlineListAdapter
import app.ui.listener.SearchFocusListener
import app.ui.listeners.ViewClickRouter
import androidx.core.content.edit
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.messenger.model.entity.AppVersion
import com.jalriren.chat.dating.messenger.view.component.CreditLevelImageView
import com.jalriren.chat.dating.messenger.view.component.DotsTextView
import com.jalriren.chat.dating.messenger.view.component.TouchRecyclerView
import com.jalriren.chat.dating.messenger.view.component.bublelayout.BubbleLayout
import app.chat.drawer.ChatLayoutBinding
import kotlinx.coroutines.launch
import request.PermissionRequest
import app.credits.CreditStore
import permission.PermissionCallback

/** The main screen's view model under the name its Kotlin readers use (the same as getViewModel()). */
val MainActivity.viewModel: ChatMainViewModel get() = getViewModel()

class MainActivity : BaseContactActivity(), ResultListener {
    // Resolves the view model on first access from this activity's store, default factory and
    // creation extras, so every call to getViewModel gets the same instance, and that instance is
    // kept across configuration changes by the ViewModelStore.
    val viewModelLazy = ViewModelLazy(ChatMainViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    }, {
        defaultViewModelCreationExtras
    })
    // Assigned in onCreate before any listener or observer is registered; reading it earlier
    // throws, because it is lateinit.
    lateinit var binding: MainBinding
    lateinit var searchAdapter: ContactAdapter
    /** The conversation list adapter under the name the main-screen listeners use (same object as searchAdapter). */
    lateinit var contactAdapter: ContactAdapter
    lateinit var groupsAdapter: AvatarListAdapter
    lateinit var onlineListAdapter: OnlineListAdapter
    // Holds the inflated guide bubble; a non-null value is what stops showFabGuide from adding a
    // second one.
    @JvmField
    var fabGuideLayout: BubbleLayout? = null
    @JvmField
    var guideLayout: BubbleLayout? = null
    var toolbar: MaterialToolbar? = null
    var secondaryToolbar: MaterialToolbar? = null
    var searchJob: kotlinx.coroutines.Job? = null
    // Each call reads the lazy value, so the first call in onCreate or a companion helper creates
    // the view model and later calls reuse it.
    fun getViewModel(): ChatMainViewModel {
        return viewModelLazy.value
    }
    @JvmField
    var pendingRequestCode: Int = 0

    companion object {
        const val DEFAULT_INDEX = 0

        /** Stability flag the Kotlin compiler emitted for this class; Java callers read it. */
        @JvmField
        val `$stable`: Int = 0

        /**
         * Chooses one of three query paths for the list: a direct view-model search when
         * isSpecialCase is set; a plain list reload when the text is the empty string; otherwise a
         * ContactUpdateJob launched on the view model's own scope and dispatcher, so it is not
         * tied to the activity's lifecycle.
         */
        @JvmStatic
        fun sendMessage(activity: MainActivity, text: String?, isSpecialCase: Boolean) {
            // The flag wins over the text, so even empty text goes to search() when it is set.
            if (isSpecialCase) {
                activity.getViewModel().search(text)
            } else if (text != null && text.length == 0) {
                // Only a non-null, zero-length text reaches this branch and reloads with the same
                // -4 argument the update job gets below.
                activity.getViewModel().loadList(-4)
            } else {
                val viewModel = activity.getViewModel()
                // The job runs in viewModelScope, so a query still in flight when the activity is
                // destroyed finishes against the retained view model.
                viewModel.viewModelScope.launch(
                    viewModel.dispatcher,
                    block = { ContactUpdateJob(viewModel, -4, text.toString()).run() }
                )
            }
        }

        /** The delayed search tasks' name for [sendMessage]. */
        @JvmStatic
        fun updateForName(activity: MainActivity, name: String?, isSpecialCase: Boolean) =
            sendMessage(activity, name, isSpecialCase)

        /**
         * Shows the bubble at most once per activity instance, and not at all once the stored
         * showFabMainGuid preference is false; a missing preference counts as true.
         */
        @JvmStatic
        fun showFabGuide(activity: MainActivity, textRes: Int) {
            activity.getViewModel()
            if (PrefsHolder.prefs.getBoolean("showFabMainGuid", true) && activity.fabGuideLayout == null) {
                // The guide text view must exist in the inflated layout, otherwise the lookup
                // below throws NullPointerException naming the missing resource.
                val view = activity.layoutInflater.inflate(2131558569, null, false)
                val guideText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362000) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362000))
                // Setting the field before adding the view means a second call during the same
                // lifetime fails the null check above.
                activity.fabGuideLayout = view as BubbleLayout
                guideText.setText(textRes)
                val coordinatorLayout = activity.binding.coordinatorLayout
                val layoutParams = CoordinatorLayout.LayoutParams(-2, -2)
                layoutParams.gravity = 85
                layoutParams.bottomMargin = activity.resources.getDimension(2131165784).toInt()
                // Converts 78 density-independent units to pixels; at a density of 2.0 this gives
                // a margin of 156 pixels.
                layoutParams.rightMargin = (activity.resources.displayMetrics.density * 78f).toInt()
                coordinatorLayout.addView(activity.fabGuideLayout, layoutParams)
                // The bubble is added to the coordinator layout with wrap-content size before its
                // entry animation starts.
                activity.fabGuideLayout?.startAnimation(AnimationUtils.loadAnimation(activity, 2130772000))
            }
        }
    }
    // Stores the inverse of the answer under askForExit, so true is saved as false and false as
    // true; a null answer leaves the preference untouched. Either way the chat-clearing session
    // action is loaded and its result is observed by MainActivityObserver with mode 1.
    fun saveAskForExit(value: Boolean?) {
        val chatMainViewModel = getViewModel()
        if (value != null) {
            PrefsHolder.prefs.edit {
                putBoolean("askForExit", value != true)
            }
        }
        LiveDataBinder.observe(chatMainViewModel.loadWith(SessionAction.CLEAR_LOGGED_CHAT), this, MainActivityObserver(this, 1))
    }
    // ResultListener callback: each completed result makes the view model reload its data.
    override fun onComplete() {
        getViewModel().reload()
    }
    // Switches the search view's app-bar scroll flags together with the visibility of the group
    // avatar strip, so the strip is shown (VISIBLE) only while the search view scrolls with the
    // bar and hidden (GONE) when scrolling is off.
    fun setSearchVisible(visible: Boolean) {
        val layoutParams = binding.searchView.layoutParams as AppBarLayout.LayoutParams
        if (visible) {
            layoutParams.scrollFlags = 1
            binding.touchRecyclerView.setVisibility(0)
        } else {
            layoutParams.scrollFlags = 0
            binding.touchRecyclerView.setVisibility(8)
        }
    }

    // Inflates the update layout, fills title, description and negative button text from
    // appVersion, and replaces any dialog already showing. When the update is required, the dialog
    // cannot be cancelled and the positive button gets its required-update text and listener mode
    // 6; otherwise it gets the other text and mode 7.
    fun showUpdateDialog(appVersion: AppVersion) {
        val inflate = layoutInflater.inflate(2131558484, null, false)
        val tv_message = ViewBindings.findChildViewById<AppCompatTextView>(inflate, 2131362090) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362090))
        val positiveBtn = ViewBindings.findChildViewById<MaterialButton>(inflate, 2131362457) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362457))
        val negativeBtn = ViewBindings.findChildViewById<MaterialButton>(inflate, 2131362531) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362531))
        // The scroll view is not used afterwards; the lookup only makes inflation fail early when
        // it is missing.
        ViewBindings.findChildViewById<ScrollView>(inflate, 2131362618) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362618))
        val tv_title = ViewBindings.findChildViewById<AppCompatTextView>(inflate, 2131362765) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362765))

        val constraintLayout = inflate as ConstraintLayout
        tv_title.text = appVersion.title
        tv_message.text = appVersion.description
        negativeBtn.text = appVersion.buttonText
        negativeBtn.setOnClickListener(AppVersionClickListener(this, appVersion))

        // Dismissing first keeps one dialog in the shared dialog field at a time; an older one
        // would otherwise stay on screen with no reference to close it.
        this.dialog?.dismiss()
        val alertDialogBuilder2 =
            MaterialAlertDialogBuilder(this, 0).setView(constraintLayout)
        alertDialogBuilder2.setCancelable(!appVersion.isRequiredResult)

        this.dialog = alertDialogBuilder2.show()

        // The positive button is wired after show(); this works because the button belongs to the
        // inflated view that the dialog displays, and clicks can only come after it is visible.
        if (appVersion.isRequiredResult) {
            positiveBtn.setText(2131951814)
            positiveBtn.setOnClickListener(
                MainClickListener(
                    this, 6
                )
            )
        } else {
            positiveBtn.setText(2131951724)
            positiveBtn.setOnClickListener(
                MainClickListener(
                    this, 7
                )
            )
        }

    }

    // Order matters here: binding must be built and set before listeners and observers use it, the
    // adapters must exist before the LiveData observers can update them, and lastRequestTime is
    // stamped last.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the same value as flag and mask sets that single window flag and leaves every
        // other flag unchanged.
        getWindow().setFlags(8192, 8192)

        val inflate = layoutInflater.inflate(2131558438, null, false)
        // Every view of the main binding is looked up by id and any missing one throws
        // NullPointerException naming its resource, so a layout change that drops or renames a
        // view fails here and not later in a listener.
        binding = MainBinding(inflate as DrawerLayout,
            ViewBindings.findChildViewById<AppBarLayout>(inflate, 2131361961) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131361961)),
            ViewBindings.findChildViewById<SimpleDraweeView>(inflate, 2131361971) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131361971)),
            ViewBindings.findChildViewById<ConstraintLayout>(inflate, 2131362051) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362051)),
            ViewBindings.findChildViewById<CoordinatorLayout>(inflate, 2131362059) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362059)),
            ViewBindings.findChildViewById<SimpleDraweeView>(inflate, 2131362069) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362069)),
            ViewBindings.findChildViewById<View>(inflate, 2131362108) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362108)),

            ChatLayoutBinding.bind(ViewBindings.findChildViewById<View>(inflate, 2131362121) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362121))),
            inflate,
            ViewBindings.findChildViewById<AppCompatImageView>(inflate, 2131362154) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362154)),
            ViewBindings.findChildViewById<FloatingActionButton>(
                inflate, 2131362209
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362209)),
            ViewBindings.findChildViewById<MaterialTextView>(
                inflate, 2131362210
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362210)),
            ViewBindings.findChildViewById<CreditLevelImageView>(
                inflate, 2131362320
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362320)),
            ViewBindings.findChildViewById<AppCompatImageView>(
                inflate, 2131362349
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362349)),

            ViewBindings.findChildViewById<RecyclerView>(
                inflate, 2131362571
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362571)),
            ViewBindings.findChildViewById<TouchRecyclerView>(
                inflate, 2131362572
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362572)),

            ViewBindings.findChildViewById<AppCompatImageView>(
                inflate, 2131362588
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362588)),

            ViewBindings.findChildViewById<SearchView>(
                inflate, 2131362620
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362620)),

            ViewBindings.findChildViewById<SwipeRefreshLayout>(
                inflate, 2131362709
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362709)),
            ViewBindings.findChildViewById<DotsTextView>(
                inflate, 2131362765
            ) ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(2131362765))
        )

        setContentView(inflate)
        // Notification posting needs a runtime grant from API 33 on, so older devices skip the
        // request; the rationale is shown with its title, icon and description, and the result
        // goes to the ScrollRunnable callback.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionRequest(PermissionCallback(0, this)).apply {
                permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
                showRationale = true
                setTitleAndIcon(2131952124, 2131231391)
                setDescription(2131952125)
                callback = ScrollRunnable(26, this@MainActivity)
                request()
            }
        }
        // Back presses go through the dispatcher callback, so MainActivityAction with mode 2
        // decides what back does on this screen.
        onBackPressedDispatcher.addCallback(onBackPressed = MainActivityAction(this, 2))
        this.binding.navButton.setOnClickListener(MainClickListener(this, 2))
        binding.leftButton.setOnClickListener(MainClickListener(this, 5))
        binding.creditLevel.setOnClickListener(ViewClickRouter(8,
            MainActivityAction(this, 3)
        ))

        val avatarClickListener = MainClickListener(this, 1)
        this.binding.avatar.setOnClickListener(avatarClickListener)
        this.binding.avatar2.setOnClickListener(avatarClickListener)
        this.groupsAdapter = AvatarListAdapter(this, MainActionTask(this, 5))
        this.binding.touchRecyclerView.setHasFixedSize(true)
        // Orientation 0 lays the group avatars out horizontally; the list adapter is created just
        // before so the observers below have a target.
        this.binding.touchRecyclerView.setLayoutManager(LinearLayoutManager(this, 0, false))
        this.binding.touchRecyclerView.setAdapter(this.groupsAdapter)
        // Each observer is registered with this activity as lifecycle owner, so updates arrive
        // only while the activity is at least started and stop after it is destroyed.
        val user_flow_listeners = getViewModel().userFlow
        user_flow_listeners.observe(this, ForwardingObserver(5, MainActivityAction(this, 1)))
        CreditStore.credits.observe(this, ForwardingObserver(5, MainActivityAction(this, 0)))
        getViewModel().state.observe(this, ForwardingObserver(5, MainStatusHandler(this)))
        getViewModel().groupResourcesView.observe(this, ForwardingObserver(5, GroupsResourceAction(this)))

        getViewModel()
        this.binding.fab.setImageResource(2131231428)
        this.binding.fab.setOnClickListener(MainClickListener(this, 3))
        this.binding.recyclerView.setHasFixedSize(true)
        this.binding.recyclerView.setLayoutManager(LinearLayoutManager(this, 1, false))
        // Clearing the item animator means list changes are applied without change animations.
        this.binding.recyclerView.setItemAnimator(null as RecyclerView.ItemAnimator?)
        this.binding.recyclerView.addOnScrollListener(MainScrollListener(this, 0))
        this.binding.swipeRefreshLayout.setOnRefreshListener(MainActivityClickListener(this, 2))
        this.searchAdapter =
            ContactAdapter(this, ListSize.LARGE, 0.15f, MainActionTask(this, 3))
        // Both fields point at one adapter, so updates through either name reach the same list.
        this.contactAdapter = this.searchAdapter
        this.binding.recyclerView.setAdapter(this.searchAdapter)
        this.binding.searchView.setOnQueryTextListener(MainActivityCallback2(this, 1))
        this.binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(2, this))
        // Runs the start-up coroutine in the activity's lifecycle scope, so it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch { mainActivityStartCoroutine(this@MainActivity) }
        val layout: ChatLayoutBinding = this.binding.drawerChatView
        layout.header.setBackgroundResource(2131231551)
        layout.header.setOnClickListener(ClickListener(3))
        this.binding.drawerLayout.addDrawerListener(MainActivityCallback(this))
        // The drawer's search view gets its own query listener (mode 0) separate from the main
        // search (mode 1), so the two text streams are handled apart.
        layout.searchView.setTag(java.lang.Boolean.TRUE)
        layout.searchView.setOnQueryTextListener(MainActivityCallback2(this, 0))

        layout.recyclerView.setHasFixedSize(true)
        layout.recyclerView.setItemAnimator(null as RecyclerView.ItemAnimator?)
        layout.recyclerView.setLayoutManager(LinearLayoutManager(this, 1, false))
        this.onlineListAdapter = OnlineListAdapter(this, ListSize.SMALL, 0.0f, MainActionTask(this, 4))
        layout.swipeRefresh.setOnRefreshListener(MainActivityClickListener(this, 0))

        layout.recyclerView.setAdapter(this.onlineListAdapter)
        layout.flipper.setFactory(ImageViewFactory(this, 1))
        layout.flipper.setInAnimation(AnimationUtils.loadAnimation(this, 2130772016))
        layout.flipper.setOutAnimation(AnimationUtils.loadAnimation(this, 2130772015))
        layout.recyclerView.addOnScrollListener(MainScrollListener(this, 1))
        getViewModel().resourcesView.observe(this, ForwardingObserver(5, ResourcesObserver(this)))
        // Records when loading began, after the observers and adapters are in place.
        getViewModel().lastRequestTime = System.currentTimeMillis()
    }

    // Reconnects the chat socket each time the screen becomes visible, then replaces any running
    // heartbeat and polling jobs with fresh ones, and also starts VPN detection in the lifecycle
    // scope.
    override fun onStart() {
        super.onStart()
        val viewModel = getViewModel()
        ChatSocketHandler.reconnect()
        // Restart both background loops so only one instance of each runs
        viewModel.heartbeatJob?.cancel(null)
        val dispatcher = viewModel.dispatcher
        viewModel.heartbeatJob = viewModel.viewModelScope.launch(dispatcher) { heartbeatLoop(viewModel) }
        viewModel.pollingJob?.cancel(null)
        // The polling loop gets the new coroutine's own scope as its argument to run().
        viewModel.pollingJob = viewModel.viewModelScope.launch(dispatcher) { PollingLoop(viewModel).run(this) }
        lifecycleScope.launch { detectVpn(this@MainActivity) }
    }

    // Cancels both loops; they live in viewModelScope, so without this they would keep running
    // while the screen is hidden until the view model is cleared.
    override fun onStop() {
        super.onStop()
        val viewModel = getViewModel()
        viewModel.heartbeatJob?.cancel(null)
        viewModel.pollingJob?.cancel(null)
    }
}
