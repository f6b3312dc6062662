/*
 * Builds a screen that lists contacts from a ContactListViewModel in a RecyclerView, with search,
 * swipe-to-refresh, two image buttons and a tappable label that shows the stored auto-delete
 * setting. onCreate inflates the layout and checks every required child view. It stores them in a
 * binding, then wires the listeners, the adapter and the view-model streams in that order. The
 * binding, the adapter and the lazily created view model are shared state, and the handler objects
 * reach it through the activity they are given. highlightValue renders the label and is called
 * here at start-up with the stored setting's display name.
 */
package com.jalriren.chat.dating.messenger.view;

import android.preference.PreferenceManager;

import scroll.ScrollListener;

import androidx.lifecycle.ViewModelLazy;

import kotlin.collections.ArraysKt;
import app.lambda.MultiLambda;

import androidx.activity.OnBackPressedDispatcherKt;

import utils.FlowUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.component.DotsTextView;

import kotlin.text.StringsKt;

import app.chat.ui.RequestButtonClickListener;
import app.chat.ui.RequestMenuHandler;
import app.chat.ui.RequestFilterClickListener;
import app.chat.ui.RequestStatusHandler;
import app.chat.ui.RequestActionTask;
import app.chat.ui.RequestActivityStartCoroutineKt;
import app.chat.ui.ViewModelAccessor;
import app.chat.ui.BaseContactActivity;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import app.chat.ui2.ContactAdapter;
import app.chat.ui2.ListSize;

import app.chat.tasks2.ContactListViewModel;

import kotlinx.coroutines.flow.Flow;

import search.ProductListBinding;

import app.chat.ui.ForwardingObserver;
import app.chat.ui.ActivityObserver;

public final class RequestActivity extends BaseContactActivity {
  public static final int DEFAULT_FLAG = 0;
  /**
   * Set once in onCreate. Every later read checks for null and throws Kotlin's
   * uninitialized-property exception, so a read before onCreate has stored it fails at once.
   */
  public t0_2 binding;
  /**
   * Created in onCreate before it is attached to the list; the attach step throws if it is still
   * null.
   */
  public ContactAdapter adapter;
  public MaterialToolbar toolbar;
  public Job job;
  /**
   * Resolves the ContactListViewModel on the first getValue() call, using the three accessors
   * built in the constructor; later calls return the same instance.
   */
  public final ViewModelLazy viewModel;
  
  public RequestActivity() {
    super();
    
    viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactListViewModel.class), new ViewModelAccessor(this, 16), new ViewModelAccessor(this, 15), new ViewModelAccessor(this, 17));
  }
  
  public final ContactListViewModel getViewModel() {
    return (ContactListViewModel) viewModel.getValue();
  }
  
  /**
   * Formats the label around text and colours only that value. It picks one of two format
   * resources depending on whether text equals the string loaded into remove. The colour comes
   * from a theme attribute. The span starts at the first occurrence of text in the formatted
   * result, so the value must appear verbatim there; for a label "Delete after 1 day" and text "1
   * day", indexOf gives 13 and the span covers 13 to 18.
   */
  public final void highlightValue(final String text) {
    String remove = getString(2131952065);
    Intrinsics.checkNotNullExpressionValue(remove, "getString(...)");
    TypedValue value = new TypedValue();
    // Passing true follows attribute references, so value.data ends up holding the final colour
    // and not a reference id.
    getTheme().resolveAttribute(2130969047, value, true);
    int color = value.data;
    SpannableString string = new SpannableString(getString(Intrinsics.areEqual(text, remove) ? 2131951735 : 2131951734, new Object[] {text}));
    // Colour the inserted value inside the formatted label.
    int t = StringsKt.indexOf(string, text, 0, false);
    string.setSpan(new ForegroundColorSpan(color), t, text.length() + t, 34);
    // The field is copied to a local, and a null is turned into Kotlin's uninitialized-property
    // exception; the same pattern repeats before each binding read below.
    t0_2 binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((MaterialTextView) binding.x).setText(string);
  }
  
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Block screenshots and screen recording.
    getWindow().setFlags(8192, 8192);
    // The layout is inflated without a parent. Each child is then looked up by id, and the nesting
    // stops at the first one that is missing.
    View view = getLayoutInflater().inflate(2131558446, null, false);
    t0_2 createdBinding = null;
    // i always holds the id currently being looked up, so when a lookup fails the exception below
    // names exactly that view's resource.
    int i = 2131361961;
    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361961);
    if (appBarLayout != null) {
      i = 2131361972;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361972);
      if (backButton != null) {
        i = 2131362059;
        // This view is only checked for presence; it is not passed into the binding.
        if ((CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362059) != null) {
          i = 2131362083;
          AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362083);
          if (clearButton != null) {
            i = 2131362090;
            MaterialTextView filterText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362090);
            if (filterText != null) {
              i = 2131362108;
              View divider = ViewBindings.findChildViewById(view, 2131362108);
              if (divider != null) {
                i = 2131362571;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362571);
                if (recyclerView != null) {
                  i = 2131362620;
                  SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, 2131362620);
                  if (searchView != null) {
                    i = 2131362709;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131362709);
                    if (refreshLayout != null) {
                      i = 2131362765;
                      DotsTextView titleText = (DotsTextView) ViewBindings.findChildViewById(view, 2131362765);
                      if (titleText != null) {
                        // Reached only when all ten lookups succeed; the root, cast to
                        // ConstraintLayout, is stored together with nine of the found views.
                        createdBinding = new t0_2((ConstraintLayout) view, appBarLayout, backButton, clearButton, filterText, divider, recyclerView, searchView, refreshLayout, titleText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any missing view leaves createdBinding null, and getResourceName turns the remembered id
    // into a readable name for the message.
    if (createdBinding == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    t0_2 binding = createdBinding;
    this.binding = binding;
    // The content view is set only after the binding field is stored, so the listeners attached
    // below can read it.
    setContentView((ConstraintLayout) view);
    
     
    ((AppCompatImageView) binding.c).setOnClickListener(new RequestButtonClickListener(this, 0));
    

    OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
    Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
    // Registers an enabled back callback without a lifecycle owner; the lambda object keeps a
    // reference to this activity.
    OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, (kotlin.jvm.functions.Function1) new MultiLambda(11, this));

    // The setting, its index and its label live in Kotlin Ref holders because the same holders are
    // handed to the filter click listener, which can read and replace their elements after
    // onCreate returns.
    Ref.ObjectRef<String> autoDelete = new Ref.ObjectRef<>();
    // Opens the app's default shared preferences file by name in private mode (0).
    SharedPreferences preferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), 0);
    String string = preferences.getString("pref_auto_delete_requests", getString(2131951779));
    // getString already returns the resource default when the key is absent, so the literal
    // fallback applies only if it returns null.
    autoDelete.element = string == null ? "21600000" : string;

    // The first array is searched for the stored value and the second supplies the label at the
    // same index, so the code relies on both arrays being in the same order.
    String[] stringArray = getResources().getStringArray(2130903041);
    Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
    String[] stringArray2 = getResources().getStringArray(2130903040);
    Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");

    // Find the label that belongs to the stored auto-delete value.
    Ref.IntRef index = new Ref.IntRef();
    // For example, a stored value at position 2 of the first array selects stringArray2[2] as the
    // label.
    int n = ArraysKt.indexOf(stringArray, autoDelete.element);
    index.element = n;

    Ref.ObjectRef<String> label = new Ref.ObjectRef<>();
    label.element = stringArray2[n];

    // The label is rendered through highlightValue, so the chosen display name shows up coloured.
    highlightValue(stringArray2[n]);

     
    t0_2 binding2 = this.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((MaterialTextView) binding2.x).setOnClickListener(
            new RequestFilterClickListener(index,
                    label,
                    autoDelete,
                    this,
                    stringArray2,
            stringArray));
    

     ListSize size2= ListSize.LARGE;
    // The adapter is created before any list setup that reads this.adapter; the action task and
    // the adapter both hold this activity.
    this.adapter = new ContactAdapter(this,size2,0.4f, new RequestActionTask(this,4));

     
    t0_2 binding3 = this.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((RecyclerView) binding3.z).setHasFixedSize(true);

     
    t0_2 binding4 = this.binding;
    if (binding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((RecyclerView) binding4.z).setItemAnimator(null);

    
    t0_2 binding5 = this.binding;
    if (binding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
     
    // Vertical orientation (1), not reversed.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
    ((RecyclerView) binding5.z).setLayoutManager(linearLayoutManager);

     
    t0_2 binding6 = this.binding;
    if (binding6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ContactAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    RecyclerView setAdapter = (RecyclerView) binding6.z;
    // Attached only after the layout manager, fixed size and animator settings are in place.
    setAdapter.setAdapter(adapter);

    
    t0_2 binding7 = this.binding;
    if (binding7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The scroll listener gets this activity, so it can reach the view model and the adapter
    // through it.
    ScrollListener mVar = new ScrollListener(2, this);
    ((RecyclerView) binding7.z).addOnScrollListener(mVar);

    
    t0_2 binding8 = this.binding;
    if (binding8 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
     
    ((SwipeRefreshLayout) binding8.a).setOnRefreshListener(new RequestMenuHandler(this));

     
    t0_2 binding9 = this.binding;
    if (binding9 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((AppCompatImageView) binding9.w).setOnClickListener(new RequestButtonClickListener(this, 1));

     
    t0_2 binding10 = this.binding;
    if (binding10 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((SearchView) binding10.A).setOnQueryTextListener(new ProductListBinding((Object) this) );

     
    t0_2 binding12 = this.binding;
    if (binding12 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((DotsTextView) binding12.B).setDotingEnabled(false);

     
    // state is observed with this activity as the lifecycle owner, so updates reach the status
    // handler only while the activity is started, and the observer is removed when it is
    // destroyed.
    LiveData liveData = getViewModel().state;
    liveData.observe(this,new ForwardingObserver(12, new RequestStatusHandler(this)));



    // The start coroutine runs in the lifecycle scope with the default start mode, so it is
    // scheduled at once and cancelled when the activity is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RequestActivityStartCoroutineKt.requestActivityStartCoroutine(this, continuation));

     
    Flow events = getViewModel().getEvents();
    // View-model events are collected with this activity as the owner and passed to an observer
    // that holds the activity.
    FlowUtils.collect(events, this, new ActivityObserver(6, this));
  }
  
}
