package com.jaltazo.videomaster.videocreator.selnetro;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each data-binding layout to a code from 1 to 3; a new bound layout needs its own entry
   * and a larger capacity.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(3);

  static {
    layoutIdToCode.put(R.layout.fragment_story, 1);

    layoutIdToCode.put(R.layout.items_file_view, 2);

    layoutIdToCode.put(R.layout.progress_loading, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is added as the only dependency, so its bindings are found as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
