/*
 * Converts DeezerResource values to and from a RustBuffer byte layout holding two strings in a
 * fixed order: the resource type, then the resource id. The read, write and allocationSize methods
 * must all keep that order. The lift and lower methods pass straight through to the interface's
 * default implementations.
 */
package com.fenrotor.backend;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDeezerResource implements FfiConverterRustBuffer<DeezerResource> {
  /**
   * Shared stateless instance, and the private constructor keeps it the only one.
   */
  public static final FfiConverterTypeDeezerResource INSTANCE = new FfiConverterTypeDeezerResource();

  private FfiConverterTypeDeezerResource() {}

  @Override
  public DeezerResource lift(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.super.lift(rbuf);
  }

  @Override
  public DeezerResource liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
  }

  @Override
  public DeezerResource read(ByteBuffer buf) {
    // Java evaluates constructor arguments left to right, so the first string read becomes the
    // resource type and the second the id.
    return new DeezerResource(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf)
    );
  }

  @Override
  public long allocationSize(DeezerResource value) {
    // The buffer size is just the two string sizes added together, with nothing extra for the
    // record.
    return FfiConverterString.INSTANCE.allocationSize(value.getResourceType()) +
    FfiConverterString.INSTANCE.allocationSize(value.getResourceId());
  }

  @Override
  public void write(DeezerResource value, ByteBuffer buf) {
    // This write order has to match the read order above, or lifted values come back with type and
    // id swapped.
    FfiConverterString.INSTANCE.write(value.getResourceType(), buf);
    FfiConverterString.INSTANCE.write(value.getResourceId(), buf);
  }

  @Override
  public RustBuffer.ByValue lower(DeezerResource value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(DeezerResource value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }
}
