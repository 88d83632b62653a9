/*
 * Bundles the views of a chat list layout: a constraint root, four frames, two Lottie animation
 * views, a title text, a time text, a RecyclerView for the message rows and an avatar image. The
 * fields are public and final and set only by the constructor, so a binding's set of views never
 * changes after creation. getRoot returns the root for use as a screen's content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ChatListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout headerFrame;

    public final FrameLayout bodyFrame;

    public final LottieAnimationView firstAnimation;

    public final LottieAnimationView secondAnimation;

    public final AppCompatTextView titleText;

    /**
     * Only the list view itself is held here; its adapter and layout manager must be set by the
     * code that uses the binding.
     */
    public final RecyclerView messageList;

    public final ImageView avatarImage;

    public final FrameLayout footerFrame;

    public final AppCompatTextView timeText;

    public final FrameLayout actionFrame;

    public ChatListBinding(ConstraintLayout root, FrameLayout headerFrame,
                           FrameLayout bodyFrame, LottieAnimationView firstAnimation,
                           LottieAnimationView secondAnimation, AppCompatTextView titleText,
                           RecyclerView messageList, ImageView avatarImage,
                           FrameLayout footerFrame, AppCompatTextView timeText,
                           FrameLayout actionFrame) {
        this.root = root;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.titleText = titleText;
        this.messageList = messageList;
        this.avatarImage = avatarImage;
        this.footerFrame = footerFrame;
        this.timeText = timeText;
        this.actionFrame = actionFrame;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
