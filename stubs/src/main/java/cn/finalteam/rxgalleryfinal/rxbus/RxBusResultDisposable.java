/*
 * Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), which Maven Central
 * does not serve: the receiver of the picker's result.
 */
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Called when the picker closes; it hands back nothing here. */
    public void onComplete() {
    }
}
