package review;

/**
 * The fragment component type that sets a ReviewFragment's injected fields.
 */
public interface ReviewInjector {
    void injectServicesIntoReview(ReviewFragment fragment);
}
