package com.ixrolix.beehive.ui.domain;

/**
 * Reply of MyReservedCarParser. Nothing requests it and no field of it is read, so it declares
 * none; Gson skips every key.
 */
public class MyReservedCar {

}
