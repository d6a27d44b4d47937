/*
 * Checks two small callbacks: a Glide transition that never animates and is shared across types,
 * and an error listener that rethrows a non-null error wrapped in a RuntimeException.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Test;

public class CallbacksTest {

    @Test
    public void noTransitionLeavesTheViewAlone() {
        Transition<String> transition = NoTransition.<String>getFactory().build(DataSource.REMOTE, true);
        // The factory hands back the same transition whatever the type argument, data source or
        // first-resource flag.
        assertSame(transition, NoTransition.<Integer>getFactory().build(DataSource.MEMORY_CACHE, false));
        assertFalse(transition.transition("image", null));
    }

    @Test
    public void throwingErrorListenerRethrowsAnErrorAndIgnoresNull() {
        Listeners.ErrorListener listener = new ThrowingErrorListener();
        Exception error = new IllegalStateException("send");
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> listener.onError(error));
        assertSame(error, thrown.getCause());
        listener.onError(null);
    }
}
