// Stand-in for part of the data-binding runtime, which no registry here serves.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/** A data-binding mapper; a() lists the mappers it hands on to. */
public abstract class c_2 {

    public List<c_2> a() {
        return Collections.emptyList();
    }
}
