/*
 * Maps the four data-binding layouts to internal ids 1 to 4 and names the base adapters mapper as
 * its single dependency. The lookup table is filled once in the static block.
 */
package com.belderen.ramcharitmanashindi;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_DKGPIY = 1;

  private static final int LAYOUT_DKGPIYCAT = 2;

  private static final int LAYOUT_NJZBTMK = 3;

  private static final int LAYOUT_NJZBTMKCAT = 4;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants above. The capacity of 4 fits the
   * four entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dkgpiy, LAYOUT_DKGPIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dkgpiycat, LAYOUT_DKGPIYCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.njzbtmk, LAYOUT_NJZBTMK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.njzbtmkcat, LAYOUT_NJZBTMKCAT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
