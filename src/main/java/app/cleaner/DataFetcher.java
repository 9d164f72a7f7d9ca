/*
 * Declares a blocking fetch that may throw IOException, a cancel hook, and a factory that builds
 * one fetcher per model.
 */
package app.cleaner;

import java.io.IOException;

public interface DataFetcher<T> {

    interface FetcherFactory<T> {
        DataFetcher<T> build(T model);
        Class<T> getDataClass();
    }

    T fetch() throws IOException;

    void cancel();

}
