// Stand-in for part of the data-binding runtime, which no registry here serves.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** The base-adapters mapper: it hands on to no further mapper. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
