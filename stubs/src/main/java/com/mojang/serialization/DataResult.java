// Stand-in for DataFixerUpper's DataResult, so the mod runs without the game's libraries.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
	public record PartialResult<R>(String message) {
	}

	private final R value;
	private final String error;

	private DataResult(R value, String error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value) {
		return new DataResult<>(value, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		// The supplier is called at once here; DataFixerUpper keeps it and calls it only when the
		// message is read.
		return new DataResult<>(null, String.valueOf(message.get()));
	}

	public boolean isError() {
		return error != null;
	}

	public boolean isSuccess() {
		return error == null;
	}

	public Optional<R> result() {
		return isSuccess() ? Optional.ofNullable(value) : Optional.empty();
	}

	public Optional<PartialResult<R>> error() {
		return isError() ? Optional.of(new PartialResult<>(error)) : Optional.empty();
	}

	public R getOrThrow() {
		if (isError()) {
			throw new IllegalStateException(error);
		}
		return value;
	}

	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (isError()) {
			onError.accept(error);
		}
		return result();
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return isError() ? new DataResult<>(null, error) : success(function.apply(value));
	}

	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
		return isError() ? new DataResult<>(null, error) : function.apply(value);
	}

	@Override
	public String toString() {
		return isError() ? "DataResult.Error[" + error + "]" : "DataResult.Success[" + value + "]";
	}
}
