/*
 * Holds the one required navigation argument, "searchTerm", in a map keyed by argument name, and
 * converts it to and from a Bundle or a SavedStateHandle. Both static readers throw
 * IllegalArgumentException when the key is missing or its value is null, and the Builder also
 * rejects null, so instances made through these paths carry a non-null term. equals and hashCode
 * depend only on that term.
 */
package com.zalrelio.marketplace;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchResultsArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SearchResultsArgs() {
    }

    private SearchResultsArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SearchResultsArgs fromBundle(@NonNull Bundle bundle) {
        SearchResultsArgs __result = new SearchResultsArgs();
        // Sets the class loader before reading so that values unparcelled from the bundle resolve
        // against this app's classes.
        bundle.setClassLoader(SearchResultsArgs.class.getClassLoader());
        // For example, a bundle with "searchTerm" = "lamp" gives getSearchTerm() "lamp"; a missing
        // key and a null value fail with different messages.
        if (bundle.containsKey("searchTerm")) {
            String searchTerm;
            searchTerm = bundle.getString("searchTerm");
            if (searchTerm == null) {
                throw new IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("searchTerm", searchTerm);
        } else {
            throw new IllegalArgumentException("Required argument \"searchTerm\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SearchResultsArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SearchResultsArgs __result = new SearchResultsArgs();
        // Same checks as fromBundle, without the class loader step.
        if (savedStateHandle.contains("searchTerm")) {
            String searchTerm;
            searchTerm = savedStateHandle.get("searchTerm");
            if (searchTerm == null) {
                throw new IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("searchTerm", searchTerm);
        } else {
            throw new IllegalArgumentException("Required argument \"searchTerm\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchResultsArgs that = (SearchResultsArgs) object;
        // Key presence is compared before the values, so an instance lacking the entry never
        // equals one holding a term.
        if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
            return false;
        }
        if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSearchTerm() {
        return (String) arguments.get("searchTerm");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a single field this is 31 plus the term's hash, or 31 when the term is absent.
        result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present, so a Bundle from here reads back through
        // fromBundle to an equal instance.
        if (arguments.containsKey("searchTerm")) {
            String searchTerm = (String) arguments.get("searchTerm");
            __result.putString("searchTerm", searchTerm);
        }
        return __result;
    }

    @Override
    public String toString() {
        return "SearchResultsArgs{"
                + "searchTerm=" + getSearchTerm()
                + "}";
    }

    /**
     * build() copies the builder's map, so the builder can be reused without affecting instances
     * already built.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SearchResultsArgs original) {
            // Starts from the original's entries; later setters change only this copy.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String searchTerm) {
            if (searchTerm == null) {
                throw new IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("searchTerm", searchTerm);
        }

        @NonNull
        public SearchResultsArgs build() {
            SearchResultsArgs result = new SearchResultsArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSearchTerm() {
            return (String) arguments.get("searchTerm");
        }

        /**
         * Same null rule as the constructor; returning this allows chained calls.
         */
        @NonNull
        public Builder setSearchTerm(@NonNull String searchTerm) {
            if (searchTerm == null) {
                throw new IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("searchTerm", searchTerm);
            return this;
        }
    }
}
