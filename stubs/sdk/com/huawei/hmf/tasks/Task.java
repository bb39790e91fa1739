// Stand-in for the sign-in service's tasks: a task that has already succeeded.
package com.huawei.hmf.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /**
     * Calls the listener at once, where a real task calls it only once the task succeeds.
     */
    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
