/* Stand-in for an immutable list library: w makes a list of one element. */
package c.d.b.b;

import java.util.Collections;
import java.util.List;

public class r {
    public static <E> List<E> w(E element) {
        return Collections.singletonList(element);
    }
}
