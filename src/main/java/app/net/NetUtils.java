package app.net;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Locale;
import java.util.logging.Logger;

import request.Request;

import app.listeners.StringDecryptor;

import continuation.BaseContinuationImpl;
import continuation.RestrictedContinuationImpl;
import continuation.ContinuationImpl;

import ranges.IntProgression;
import ranges.IntRange;

import dispatch.CoroutineUtils;
import dispatch.DispatchedTask;
import dispatch.UndispatchedCoroutine;

import threads.DispatchedContinuation;
import threads.ThreadContext;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;
import okio.Timeout;

import streams.InputStreamSource;
import streams.Logs;
import streams.OutputStreamSink;
import streams.RealSink;
import streams.RealSource;
import streams.SocketTimeout;

import hex.HexUtils;

import text.Strings;

import connection.HttpConnection;
import connection.HttpClient;

import loader.ComponentHolder;

public class NetUtils {
    public static boolean cacheEnabled;
    public static boolean debugEnabled;

    public static final BufferedSink bufferSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, StringDecryptor.decrypt(""));
        return new RealBufferedSink(sink);
    }

    public static final BufferedSource bufferSource(Source source) {
        StringDecryptor.decrypt("");
        return new RealBufferedSource(source);
    }

    public static final int checkRadix(int radix) {
        IntProgression range = new IntRange(2, 36);
        boolean inRange = false;
        if (2 <= radix && radix <= range.last) {
            inRange = true;
        }
        if (inRange) {
            return radix;
        }
        throw new IllegalArgumentException(StringDecryptor.decrypt("") + radix + StringDecryptor.decrypt("") + new IntRange(2, 36));
    }

    public static final InetAddress decodeIpv6(String input, int pos, int limit) {
        byte[] address = new byte[16];
        int b = 0;
        int i = pos;
        int compress = -1;
        int groupOffset = -1;
        while (i < limit) {
            if (b == address.length) {
                return null;
            }
            int afterColons = i + 2;
            if (afterColons <= limit && Strings.regionMatches(input, StringDecryptor.decrypt(""), i, false, 4)) {
                if (compress != -1) {
                    return null;
                }
                b += 2;
                compress = b;
                if (afterColons == limit) {
                    break;
                }
                groupOffset = afterColons;
            } else {
                if (b != 0) {
                    if (!Strings.regionMatches(input, StringDecryptor.decrypt(""), i, false, 4)) {
                        if (Strings.regionMatches(input, StringDecryptor.decrypt(""), i, false, 4)) {
                            // embedded IPv4 suffix, written over the last two groups
                            int addressOffset = b - 2;
                            int index = addressOffset;
                            boolean valid;
                            parse:
                            while (true) {
                                invalid:
                                {
                                    if (groupOffset < limit) {
                                        if (index != 16) {
                                            if (index != addressOffset) {
                                                if (input.charAt(groupOffset) != '.') {
                                                    break invalid;
                                                }
                                                groupOffset++;
                                            }
                                            int digitPos = groupOffset;
                                            int octet = 0;
                                            while (true) {
                                                if (digitPos < limit) {
                                                    char c = input.charAt(digitPos);
                                                    if (Intrinsics.compare(c, 48) >= 0 && Intrinsics.compare(c, 57) <= 0) {
                                                        if (octet == 0 && groupOffset != digitPos) {
                                                            break;
                                                        }
                                                        octet = octet * 10 + c - 48;
                                                        if (octet > 255) {
                                                            break;
                                                        }
                                                        digitPos++;
                                                        continue;
                                                    }
                                                }
                                                if (digitPos - groupOffset == 0) {
                                                    break;
                                                }
                                                address[index] = (byte) octet;
                                                index++;
                                                groupOffset = digitPos;
                                                continue parse;
                                            }
                                        }
                                    } else if (index == addressOffset + 4) {
                                        valid = true;
                                        break;
                                    }
                                }
                                valid = false;
                                break;
                            }
                            if (!valid) {
                                return null;
                            }
                            b += 2;
                            break;
                        }
                        return null;
                    }
                    i++;
                }
                groupOffset = i;
            }
            i = groupOffset;
            int value = 0;
            for (; i < limit; i++) {
                int hexDigit = HexUtils.hexDigit(input.charAt(i));
                if (hexDigit == -1) {
                    break;
                }
                value = (value << 4) + hexDigit;
            }
            int groupLength = i - groupOffset;
            if (groupLength == 0 || groupLength > 4) {
                return null;
            }
            int next = b + 1;
            address[b] = (byte) ((value >>> 8) & 255);
            b = next + 1;
            address[next] = (byte) (value & 255);
        }
        if (b != address.length) {
            if (compress == -1) {
                return null;
            }
            int compressedLength = b - compress;
            System.arraycopy(address, compress, address, 16 - compressedLength, compressedLength);
            Arrays.fill(address, compress, (16 - b) + compress, (byte) 0);
        }
        try {
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(function2, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(continuation, StringDecryptor.decrypt(""));
        StringDecryptor.decrypt("");
        if (function2 instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) function2).create(r, continuation);
        }
        CoroutineContext context = continuation.getContext();
        return context == EmptyCoroutineContext.INSTANCE ? new StartedCoroutine(continuation, function2, r) : new SuspendLambda(continuation, context, function2, r);
    }

    public static final IntProgression downTo(int i, int i2) {
        return new IntProgression(i, i2, -1);
    }

    public static HttpClient followRedirects(HttpClient firstClient, Request request) throws IOException, IllegalAccessException {
        HttpConnection connection = (HttpConnection) firstClient;
        HttpClient client = connection;
        int responseCode = connection.getResponseCode();
        String location = connection.urlConnection.getHeaderField(StringDecryptor.decrypt(""));
        int redirects = 0;
        while (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 300 || responseCode == 307 || responseCode == 308) {
            if (location == null) {
                throw new IllegalAccessException(StringDecryptor.decrypt(""));
            }
            request.location = location;
            client = ComponentHolder.connectionFactory.create();
            HttpConnection nextConnection = (HttpConnection) client;
            nextConnection.connect(request);
            responseCode = nextConnection.getResponseCode();
            location = nextConnection.urlConnection.getHeaderField(StringDecryptor.decrypt(""));
            if (++redirects >= 10) {
                throw new IllegalAccessException(StringDecryptor.decrypt(""));
            }
        }
        return client;
    }

    public static String joinPath(String str, String str2) {
        return androidx.appcompat.widget.BuilderStart.of(str).append(File.separator).append(str2).toString()
                + StringDecryptor.decrypt("");
    }

    public static final boolean isAssertionWithMessage(AssertionError assertionError) {
        Logger logger2 = Logs.logger;
        StringDecryptor.decrypt("");
        Throwable cause = assertionError.getCause();
        if (cause == null) {
            return false;
        }
        String message = assertionError.getMessage();
        return message != null ? Strings.contains(message, StringDecryptor.decrypt(""), false, 2) : false;
    }

    public static final Source streamSource(InputStream inputStream) {
        Logger logger2 = Logs.logger;
        Intrinsics.checkNotNullParameter(inputStream, StringDecryptor.decrypt(""));
        return new InputStreamSource(inputStream, new Timeout());
    }

    public static final Sink socketSink(Socket socket) throws IOException {
        Logger logger2 = Logs.logger;
        StringDecryptor.decrypt("");
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(outputStream, StringDecryptor.decrypt(""));
        OutputStreamSink outputStreamSink = new OutputStreamSink(outputStream, socketTimeout);
        StringDecryptor.decrypt("");
        return new RealSink(socketTimeout, outputStreamSink);
    }

    public static final Source socketSource(Socket socket) throws IOException {
        Logger logger2 = Logs.logger;
        StringDecryptor.decrypt("");
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, StringDecryptor.decrypt(""));
        InputStreamSource inputStreamSource = new InputStreamSource(inputStream, socketTimeout);
        StringDecryptor.decrypt("");
        return new RealSource(socketTimeout, inputStreamSource);
    }

    public static final IntProgression withStep(IntProgression intProgression, int i) {
        boolean z = true;
        Intrinsics.checkNotNullParameter(intProgression, StringDecryptor.decrypt(""));
        boolean z2 = i > 0;
        Integer valueOf = Integer.valueOf(i);
        Intrinsics.checkNotNullParameter(valueOf, StringDecryptor.decrypt(""));
        if (z2) {
            int i2 = intProgression.first;
            int i3 = intProgression.last;
            if (intProgression.step <= 0) {
                z = false;
            }
            return new IntProgression(i2, i3, z ? i : -i);
        }
        throw new IllegalArgumentException(StringDecryptor.decrypt("") + valueOf + ".");
    }

    public static final IntRange until(int i, int i2) {
        return i2 <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(i, i2 - 1);
    }

    public static final String canonicalizeHost(String host) {
        byte[] address;
        InetAddress decodeIpv6;
        boolean z = false;
        Intrinsics.checkNotNullParameter(host, StringDecryptor.decrypt(""));
        if (Strings.contains(host, StringDecryptor.decrypt(""), false, 2)) {
            if (Strings.startsWith(host, StringDecryptor.decrypt(""), false, 2) && Strings.endsWith(host, StringDecryptor.decrypt(""), false, 2)) {
                decodeIpv6 = decodeIpv6(host, 1, host.length() - 1);
            } else {
                decodeIpv6 = decodeIpv6(host, 0, host.length());
            }
            if (decodeIpv6 == null) {
                return null;
            }
            address = decodeIpv6.getAddress();
            if (address.length == 16) {
                StringDecryptor.decrypt("");
                int i = -1;
                int i2 = 0;
                int i4 = 0;
                // find the longest run of zero groups to compress with "::"
                while (i2 < address.length) {
                    int i5 = i2;
                    while (i5 < 16 && address[i5] == 0 && address[i5 + 1] == 0) {
                        i5 += 2;
                    }
                    int i6 = i5 - i2;
                    if (i6 > i4 && i6 >= 4) {
                        i = i2;
                        i4 = i6;
                    }
                    i2 = i5 + 2;
                }
                Buffer buffer = new Buffer();
                int i7 = 0;
                while (i7 < address.length) {
                    if (i7 == i) {
                        buffer.writeByte(58);
                        i7 += i4;
                        if (i7 == 16) {
                            buffer.writeByte(58);
                        }
                    } else {
                        if (i7 > 0) {
                            buffer.writeByte(58);
                        }
                        byte b = address[i7];
                        byte[] bArr = HexUtils.HEX_DIGITS;
                        buffer.writeHexadecimalUnsignedLong(((b & 255) << 8) | (address[i7 + 1] & 255));
                        i7 += 2;
                    }
                }
                return buffer.readUtf8();
            }
            if (address.length == 4) {
                return decodeIpv6.getHostAddress();
            }
            throw new AssertionError(StringDecryptor.decrypt("") + host + '\'');
        }
        try {
            String ascii = IDN.toASCII(host);
            Intrinsics.checkNotNullExpressionValue(ascii, StringDecryptor.decrypt(""));
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, StringDecryptor.decrypt(""));
            String lowerCase = ascii.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecryptor.decrypt(""));
            if (lowerCase.length() == 0) {
                return null;
            }
            int length = lowerCase.length();
            int i8 = 0;
            while (true) {
                if (i8 >= length) {
                    z = true;
                    break;
                }
                char charAt = lowerCase.charAt(i8);
                if (Intrinsics.compare(charAt, 31) <= 0 || Intrinsics.compare(charAt, 127) >= 0 || Strings.indexOf(StringDecryptor.decrypt(""), charAt, 0, false, 6) != -1) {
                    break;
                }
                i8++;
            }
            if (z) {
                return lowerCase;
            }
            return null;
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    public static final boolean charsEqual(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final void closeWithSuppressed(Closeable closeable, Throwable th) throws IOException {
        if (th == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable th2) {
            ExceptionsKt.addSuppressed(th, th2);
        }
    }

    public static float easeInOutCubic(float f, float f2, float f3, float f4) {
        float f5 = f / (f4 / 2.0f);
        float f6 = f3 / 2.0f;
        if (f5 < 1.0f) {
            return ((f5 * f5) * f5 * f6) + f2;
        }
        float f7 = f5 - 2.0f;
        return ((((f7 * f7) * f7) + 2.0f) * f6) + f2;
    }

    public static String joinWithSeparator(String str, String str2) {
        return androidx.constraintlayout.core.SeparatorAndText.join(androidx.appcompat.widget.BuilderStart.of(str),
                File.separator, str2);
    }

    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, StringDecryptor.decrypt(""));
        ContinuationImpl mediaScanCompletionListener = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (mediaScanCompletionListener != null) {
            Continuation<Object> interceptedContinuation = mediaScanCompletionListener.intercepted();
            if (interceptedContinuation != null) {
                continuation = interceptedContinuation;
            }
        }
        return (Continuation<T>) continuation;
    }

    public static final boolean isOneOrTwo(int i) {
        return i == 1 || i == 2;
    }

    public static final boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final <T> void dispatchResume(DispatchedTask<? super T> dispatchedTask, Continuation<? super T> continuation, boolean z) {
        Object state = dispatchedTask.takeState();
        Throwable exceptionalResult = dispatchedTask.getExceptionalResult(state);
        Object createFailure = exceptionalResult != null ? ResultKt.createFailure(exceptionalResult) : dispatchedTask.getSuccessfulResult(state);
        if (!z) {
            continuation.resumeWith(createFailure);
            return;
        }
        DispatchedContinuation generateClickListener = (DispatchedContinuation) continuation;
        Continuation continuation2 = generateClickListener.delegate;
        Object obj2 = generateClickListener.savedValue;
        CoroutineContext context = continuation2.getContext();
        Object updateThreadContext = ThreadContext.updateThreadContext(context, obj2);
        UndispatchedCoroutine undispatchedCompletion = updateThreadContext != ThreadContext.UNDEFINED ? CoroutineUtils.undispatchedCompletion(continuation2, context, updateThreadContext) : null;
        try {
            generateClickListener.delegate.resumeWith(createFailure);
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.isTransparent()) {
                ThreadContext.restoreThreadContext(context, updateThreadContext);
            }
        }
    }

    public static void renameFile(String str, String str2) throws IOException {
        File file = new File(str);
        try {
            File target = new File(str2);
            if (target.exists() && !target.delete()) {
                throw new IOException(StringDecryptor.decrypt(""));
            }
            if (!file.renameTo(target)) {
                throw new IOException(StringDecryptor.decrypt(""));
            }
        } finally {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static int nextPowerOfTwo(int i) {
        return 1 << (32 - Integer.numberOfLeadingZeros(i - 1));
    }

    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        }
        if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        }
        if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class StartedCoroutine extends RestrictedContinuationImpl {
        public int label;
        public final Function2 block;
        public final Object receiver;

        public StartedCoroutine(Continuation continuation, Function2 function2, Object obj) {
            super(continuation);
            this.block = function2;
            this.receiver = obj;
            StringDecryptor.decrypt("");
        }

        @Override
        public Object invokeSuspend(Object obj) {
            int i = this.label;
            if (i == 0) {
                this.label = 1;
                ResultKt.throwOnFailure(obj);
                Intrinsics.checkNotNull(this.block, StringDecryptor.decrypt(""));
                Function2 function2 = this.block;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
                return function2.invoke(this.receiver, this);
            }
            if (i != 1) {
                throw new IllegalStateException(StringDecryptor.decrypt("").toString());
            }
            this.label = 2;
            ResultKt.throwOnFailure(obj);
            return obj;
        }
    }
}
