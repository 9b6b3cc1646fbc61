/*
 * Connects the main-charge layout to a ToolMainChargeViewModel by watching three of its LiveData
 * values (main title, loading, subtitle) and writing them into titleText, the TextView held in
 * mboundView3, and imageView's visibility. Each change sets a bit in mDirtyFlags while holding the
 * object lock and then asks for a rebind. executeBindings then takes a copy of the flags, clears
 * them, and rewrites only the views whose bits are set. The flag mapping comment at the end names
 * each bit. A new view model marks every value dirty, while setClickProxy only stores its value.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.BR;

public class ToolFragmentMainChargeBindingImpl extends ToolFragmentMainChargeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 3 hold the root and the three bound views, so id lookups start at slot 4; the
    // size 12 given to mapBindings must exceed the highest slot, 11.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.flTranslucent, 4);
    sViewsWithIds.put(R.id.appCompatImageView2, 5);
    sViewsWithIds.put(R.id.waveView, 6);
    sViewsWithIds.put(R.id.circularProgress, 7);
    sViewsWithIds.put(R.id.view2, 8);
    sViewsWithIds.put(R.id.shapeView, 9);
    sViewsWithIds.put(R.id.refreshLayout, 10);
    sViewsWithIds.put(R.id.rvTest, 11);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ToolFragmentMainChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the inflated tree and fills a 12-slot array with the views found by
      // binding tag and by the ids in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
  }
  private ToolFragmentMainChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 3 reserves LiveData slots 0 (title), 1 (loading) and 2 (subtitle), matching the cases
      // in onFieldChange. Each cast must match the view type at that slot, or construction fails
      // with a ClassCastException.
      super(bindingComponent, root, 3
          , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
          , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[7]
          , (android.widget.FrameLayout) bindings[4]
          , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
          , (androidx.recyclerview.widget.RecyclerView) bindings[11]
          , (com.hjq.shape.view.ShapeView) bindings[9]
          , (android.widget.TextView) bindings[1]
          , (android.view.View) bindings[8]
          , (com.yangp.ypwaveview.YPWaveView) bindings[6]
          );
    // Clears the binding tags that mapBindings used to find the bound views.
    this.imageView.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view so a later bind call on the same view can find it.
    setRootTag(root);
    // Marks everything dirty so the first pass writes all bound views, even before a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the catch-all bit, and every mask in executeBindings (0x29, 0x2a, 0x2c, 0x2f)
        // contains it, so every branch runs; for example 0x20 & 0x29 = 0x20, which is not zero.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts as all ones and only executeBindings clears it, so a binding that has
        // never run reports pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id this layout does not declare, so callers can tell the
    // variable was not taken.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel) variable);
    }
    else if (BR.clickProxy == variableId) {
      setClickProxy((com.garrilix.lqcd.ui.fragment.ToolMainChargeFragment.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel Variable) {
    this.viewModel = Variable;
    synchronized(this) {
      // 0x8 is the view-model bit, which every mask in executeBindings contains, so a new view
      // model re-reads and re-registers all three LiveData values.
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding's own viewModel property before the views are refreshed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setClickProxy(@Nullable com.garrilix.lqcd.ui.fragment.ToolMainChargeFragment.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    // not used, ignore
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used in updateLiveDataRegistration, so the cast for each case must
    // follow that slot order. Returning true makes ViewDataBinding schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
    // A LiveData change arrives as BR._all; any other field id leaves the flags untouched and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change that arrives while views are
      // being written sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
    java.lang.String viewModelSubtitleGetValue = null;
    int viewModelVisibleGetValueViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
    boolean viewModelVisibleGetValue = false;
    com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;

    // 0x2f covers the three LiveData bits, the view-model bit and the catch-all bit, so nothing is
    // read when only the choice bits 0x40 or 0x80 are set.
    if ((dirtyFlags & 0x2fL) != 0) {


        // 0x29 is the title bit 0x1 plus the view-model bit 0x8 and the catch-all bit 0x20.
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mainTitle
                    viewModelTitle = viewModel.getMainTitle();
                }
                // Registers the title LiveData in slot 0 in place of any earlier one; passing
                // null, when there is no view model, removes the observer.
                updateLiveDataRegistration(0, viewModelTitle);


                // With no view model or no LiveData the title text stays null.
                if (viewModelTitle != null) {
                    // read viewModel.mainTitle.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // 0x2a is the loading bit 0x2 plus the view-model and catch-all bits.
        if ((dirtyFlags & 0x2aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelVisible = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.loading.getValue()
                    viewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible.getValue());
                }
            // Records in the local copy which side of the visibility choice was taken: 0x80 for
            // VISIBLE and 0x40 for GONE.
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewModelVisibleGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelVisibleGetValueViewVISIBLEViewGONE = ((viewModelVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x2c is the subtitle bit 0x4 plus the view-model and catch-all bits; the subtitle is
        // registered in slot 2.
        if ((dirtyFlags & 0x2cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
        }
    }
    // For example, loading true gives View.VISIBLE, while false or null gives View.GONE.
    if ((dirtyFlags & 0x2aL) != 0) {

        this.imageView.setVisibility(viewModelVisibleGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

        // The subtitle goes to the TextView found at slot 3, which has no public field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitleGetValue);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        // The main title goes to titleText (slot 1). A null value reaches the adapter as null when
        // there is no view model.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.mainTitle
      flag 1 (0x2L): viewModel.loading
      flag 2 (0x4L): viewModel.subtitle
      flag 3 (0x8L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
