package com.ixrolix.soda;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
}
