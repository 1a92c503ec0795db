// Stand-in for stateless4j's Action1 (com.github.oxo42:stateless4j, not served): the one-argument
// action delegate, with only the member the app calls.
package com.github.oxo42.stateless4j.delegates;

public interface Action1<T> {
    void doIt(T arg1);
}
