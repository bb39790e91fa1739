// Stand-in for the sign-in service's tasks: called with a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
