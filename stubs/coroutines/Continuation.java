package coroutines;

import o00OoOOo.o00Ooo_2;

/** Kotlin's kotlin.coroutines.Continuation: where a suspended computation resumes with its result. */
public interface Continuation<T> extends o00Ooo_2 {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
