// Stand-in for part of the data-binding runtime, which no registry here serves.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/** A data-binding mapper; collectDependencies() lists the mappers it hands on to. */
public abstract class DataBinderMapper {

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
