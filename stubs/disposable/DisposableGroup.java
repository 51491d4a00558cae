package disposable;

import disposables.DisposableContainer;

/** RxJava 3's CompositeDisposable as DeWatermark1Activity names it (see disposables.DisposableContainer). */
public class DisposableGroup extends DisposableContainer {
}
