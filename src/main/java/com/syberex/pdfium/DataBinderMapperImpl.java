/*
 * Supplies data-binding lookups for this module, mapping binding ids to names, tags to layout ids
 * and layout ids to binders, and lists the base-adapters mapper as its one dependency. The layout
 * table is empty, so both getDataBinder overloads return null for any layout id.
 */
package com.syberex.pdfium;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BinderMapper;
import unnamed.DataBinder;
import unnamed.ErrorReporter;

public class DataBinderMapperImpl extends BinderMapper {
  
  /**
   * Nothing is ever put here, so get returns SparseIntArray's default 0 for every key and the
   * positive check always fails.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  
  @Override
  public List<BinderMapper> collectDependencies() {
    ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 yields "_all"; any other id is absent, so SparseArray.get returns null.
    return InnerBrLookup.sKeys.get(localId);
  }
  
  @Override
  public DataBinder getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first so views[0] is never read from an empty array.
    if(views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      ErrorReporter.report("view must have a tag");
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map gives null, which becomes 0, the same result as a null tag.
    return layoutId == null ? 0 : layoutId;
  }
  
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    
    static {
      sKeys.put(0, "_all");
    }
    
    private InnerBrLookup() {
    }
  }
  
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    
    private InnerLayoutIdLookup() {
    }
  }
  
  @Override
  public DataBinder getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      ErrorReporter.report("view must have a tag");
    }
    return null;
  }
}
