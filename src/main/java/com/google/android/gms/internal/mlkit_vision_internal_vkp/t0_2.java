package com.google.android.gms.internal.mlkit_vision_internal_vkp;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.chat.ui2.MessageAdapter;
import app.chat.ui2.MessageCallback;
import app.chat.ui2.MessageRowPresenter;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.aghajari.rlottie.AXrLottieImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.component.DotsTextView;

/**
 * App class that the shrinker merged from three roles: the view bindings of the gender step of
 * sign-up (layout activity_register_gender) and of the request list (layout activity_request), and
 * the selection presenter of a chat message row (work done by MessageRowPresenter). Fields keep their
 * merged names; each constructor fills them in its role's order.
 */
public final class t0_2 implements ViewBinding, MessageCallback {
    public final View root;
    public final View b;
    public final View c;
    public final View w;
    public final View x;
    public final View y;
    public final View z;
    public final View A;
    public final View a;
    public final View B;
    public final MessageRowPresenter presenter;

    /** Gender step: back, two animations, description, two images, two radio buttons, next. */
    public t0_2(ConstraintLayout root, AppCompatImageView back, AXrLottieImageView firstAnimation,
            AXrLottieImageView secondAnimation, MaterialTextView description, AppCompatImageView firstImage,
            AppCompatImageView secondImage, MaterialRadioButton firstRadio, MaterialRadioButton secondRadio,
            FloatingActionButton next) {
        this.root = root;
        this.b = back;
        this.c = firstAnimation;
        this.w = secondAnimation;
        this.x = description;
        this.y = firstImage;
        this.z = secondImage;
        this.A = firstRadio;
        this.a = secondRadio;
        this.B = next;
        this.presenter = null;
    }

    /** Request list: app bar, back, clear, filter label, divider, list, search, refresh, title. */
    public t0_2(ConstraintLayout root, AppBarLayout appBarLayout, AppCompatImageView back, AppCompatImageView clear,
            MaterialTextView filter, View divider, RecyclerView list, SearchView search, SwipeRefreshLayout refresh,
            DotsTextView title) {
        this.root = root;
        this.b = appBarLayout;
        this.c = back;
        this.w = clear;
        this.x = filter;
        this.y = divider;
        this.z = list;
        this.A = search;
        this.a = refresh;
        this.B = title;
        this.presenter = null;
    }

    /** Message row: b, c and w are the row's selection icons. */
    public t0_2(MessageAdapter adapter, View itemView) {
        this.presenter = new MessageRowPresenter(adapter, itemView);
        this.root = itemView;
        this.b = presenter.b;
        this.c = presenter.c;
        this.w = presenter.w;
        this.x = null;
        this.y = null;
        this.z = null;
        this.A = null;
        this.a = null;
        this.B = null;
    }

    public void g(MessageCallback owner) {
        presenter.g(owner);
    }

    public void f(View contentView, MessageCallback owner) {
        presenter.f(contentView, owner);
    }

    @Override
    public void bindMessage(Message message) {
        presenter.bindMessage(message);
    }

    @Override
    public boolean handleClick(View view, Message message) {
        return presenter.handleClick(view, message);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public AppBarLayout getAppBarLayout() {
        return (AppBarLayout) b;
    }

    public AppCompatImageView getIconView() {
        return (AppCompatImageView) w;
    }

    public AppCompatImageView getMaleImage() {
        return (AppCompatImageView) z;
    }

    public AppCompatImageView getFemaleImage() {
        return (AppCompatImageView) y;
    }

    public MaterialRadioButton getMaleRadio() {
        return (MaterialRadioButton) a;
    }

    public MaterialRadioButton getFemaleRadio() {
        return (MaterialRadioButton) A;
    }

    /** Request list: the refreshable list, re-anchored under the selection toolbar. */
    public View getContentView() {
        return a;
    }

    public SearchView getSearchView() {
        return (SearchView) A;
    }
}
