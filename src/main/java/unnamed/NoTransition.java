/*
 * Gives Glide a transition that does nothing, so loaded resources appear at once. A single factory
 * and a single instance are shared by every caller.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NoTransition<R> implements Transition<R> {

    private static final TransitionFactory<?> FACTORY = new NoTransitionFactory<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    static final NoTransition<?> INSTANCE = new NoTransition();

    /**
     * Works for any R, because neither class uses R at runtime.
     */
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) FACTORY;
    }

    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
        // Returning false tells Glide this transition did not set the resource, so the target sets
        // it itself.
        return false;
    }

    /** A factory that always returns a {@link NoTransition}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // Every build returns the same shared instance, whatever the data source or first-load
            // flag.
            return (Transition<R>) NoTransition.INSTANCE;
        }
    }
}
