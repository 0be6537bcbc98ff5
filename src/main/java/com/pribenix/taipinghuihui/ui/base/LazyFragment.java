/*
 * Defers a fragment's content setup until the fragment is shown to the user. onCreateView runs
 * loadLazily, which either calls the subclass's onLazyLoad at once or returns a full-size
 * FrameLayout placeholder. In the placeholder case, a later setUserVisibleHint(true) runs
 * onLazyLoad, and setContentLayout puts the real layout inside the placeholder or makes it the
 * root view. The initialized flag gates the onLazyPause, onLazyResume and onLazyDestroyView hooks.
 * The started flag keeps onVisible and onInvisible from firing twice when onStart, onStop and
 * setUserVisibleHint overlap.
 */
package com.pribenix.taipinghuihui.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.trello.rxlifecycle4.components.support.RxFragment;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;


public abstract class LazyFragment
  extends RxFragment
{
  /**
   * Application context set in onCreate; the placeholder FrameLayout is built with it, so onCreate
   * must run before onCreateView.
   */
  public Context context;
  public View contentView;
  public ViewGroup container;
  public FrameLayout lazyContainer;
  public LayoutInflater inflater;
  
  /**
   * True once onLazyLoad has run for the current view; onDestroyView resets it so a recreated view
   * loads again.
   */
  public boolean initialized = false;
  /**
   * Defaults to true; the "lazyload" argument can override it in loadLazily.
   */
  public boolean lazyLoad = true;
  
  public boolean wasVisible = false;
  public boolean started = false;
  
  
  public Bundle savedState;
  
  public LoadingDialog loadingDialog;
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.inflater = inflater;
    this.container = container;
    loadLazily(savedInstanceState);
    // contentView comes from setContentLayout during an immediate onLazyLoad, or is the
    // placeholder; if neither set it, the superclass view is returned.
    return contentView == null ? super.onCreateView(inflater, container, savedInstanceState) : contentView;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    context = getActivity().getApplicationContext();
    
  }
  
  public void showLoading(){
      if (loadingDialog == null) {
          // Built with getContext, the hosting activity, because a dialog needs an activity
          // window; it is created once and reused.
          loadingDialog = new LoadingDialog(getContext());
      }
      loadingDialog.show();
  }

  public void hideLoading(){
      if (loadingDialog != null) {
          loadingDialog.cancel();
      }
  }
  
  public final void loadLazily(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing key keeps the current value, so a fragment without arguments loads lazily.
      lazyLoad = bundle.getBoolean("lazyload", lazyLoad);
    }
    
    if (lazyLoad) {
      // Example: if setUserVisibleHint(false) came before the view was created, the placeholder is
      // returned and the load waits for the hint to turn true. getUserVisibleHint defaults to
      // true, so a fragment that nobody hides loads right here.
      if (!getUserVisibleHint() || initialized) {
        // placeholder container until the fragment becomes visible; the state is kept so that the
        // deferred onLazyLoad in setUserVisibleHint receives it
        this.savedState = savedInstanceState;
        lazyContainer = new FrameLayout(context);
        lazyContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = lazyContainer;
      } else {
        this.savedState = savedInstanceState;
        onLazyLoad(savedInstanceState);
        initialized = true;
        
      }
    } else {
      // With lazy loading off, the content is built during onCreateView whatever the visibility
      // hint is.
      onLazyLoad(savedInstanceState);
      initialized = true;
      
    }
  }
  
  public void setContentLayout(int layoutId) {
    // getParent is non-null only after the returned placeholder has been attached, as on the
    // deferred path, and then the layout goes inside lazyContainer. During an immediate load
    // inside onCreateView nothing is attached yet, so the inflated layout becomes contentView and
    // is returned as the root.
    if (lazyLoad && contentView != null && contentView.getParent() != null) {
      lazyContainer.removeAllViews();
      View layout = inflater.inflate(layoutId, lazyContainer, false);
      ButterKnife.bind(this, layout);
      lazyContainer.addView(layout);
    } else {
      contentView = inflater.inflate(layoutId, container, false);
      ButterKnife.bind(this, contentView);
    }
    
  }
  
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    
    // onLazyDestroyView runs only if onLazyLoad ran for this view.
    if (initialized) {
      onLazyDestroyView();
    }
    
    initialized = false;
  }
  
  @Override
  public void onDetach() {
    super.onDetach();
    // The child FragmentManager is not cleared here: the fragment library (1.2 and later) reads
    // it right after onDetach and gives the fragment a fresh one itself; a null one crashed the
    // detach.
  }
  
  @Override
  public final void onPause() {
    super.onPause();
    
    if (initialized) {
      onLazyPause();
    }
    
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    
    if (initialized) {
      onLazyResume();
    }
    
  }
  
  @Override
  public final void onStart() {
    super.onStart();
    
    // started prevents a second onVisible when setUserVisibleHint(true) already fired it; this
    // call covers coming back to the foreground while visible.
    if (initialized && !started && getUserVisibleHint()) {
      started = true;
      onVisible();
    }
    
  }
  
  @Override
  public final void onStop() {
    super.onStop();
    
    // Only a visible, started fragment reports onInvisible here; clearing started lets the next
    // onStart report onVisible again.
    if (initialized && started && getUserVisibleHint()) {
      started = false;
      onInvisible();
    }
    
  }
  
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    
    // contentView is null until onCreateView has run, so a hint set earlier does nothing here and
    // loadLazily reads the hint itself. Example: a hint of false at creation gives the
    // placeholder; a later hint of true sets initialized, runs onLazyLoad with savedState, then
    // onLazyResume, and the block below calls onVisible.
    if (isVisibleToUser && !initialized && contentView != null) {
      initialized = true;
      onLazyLoad(savedState);
      onLazyResume();
    }

    // Each hint change on a loaded fragment maps to onVisible or onInvisible and updates started
    // for onStart and onStop.
    if (initialized && contentView != null) {
      if (isVisibleToUser) {
        started = true;
        onVisible();
      } else {
        started = false;
        onInvisible();
      }
    }
    
  }
  
  public abstract void onVisible();
  
  public abstract void onInvisible();
  
  public abstract void onLazyLoad(Bundle savedInstanceState);
  
  public void onLazyDestroyView() {
    
  }
  
  public void onLazyPause() {
    
  }
  
  public void onLazyResume() {
    
  }
}
