/*
 * Holds the views of one inflated layout so callers reach them by field: a constraint-layout root,
 * three frame containers, a recycler list and an included layout, and getRoot returns the root, as
 * ViewBinding requires.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui6.LayoutBinding;

public final class TutorestorBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final FrameLayout container;

  public final RecyclerView recyclerView;

  public final FrameLayout secondContainer;

  /**
   * The included layout comes as its own binding object, so its views are reached through it, not
   * as a plain view.
   */
  public final LayoutBinding includedLayout;

  public final FrameLayout thirdContainer;

  public TutorestorBinding(ConstraintLayout root, FrameLayout container, RecyclerView recyclerView, FrameLayout secondContainer, LayoutBinding includedLayout, FrameLayout thirdContainer) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.secondContainer = secondContainer;
    this.includedLayout = includedLayout;
    this.thirdContainer = thirdContainer;
  }

  @Override
  public final View getRoot() {
    return this.root;
  }
}
