// Stand-in for Play services Tasks' success listener (renamed) (stubs/, not the real library).
package tasks;

public interface SuccessCallback<T> {
    void onSuccess(T result);
}
