package com.ixrolix.beehive.ui.domain;

/**
 * Reply of StopCarsRentParser. Nothing requests it and no field of it is read, so it declares
 * none.
 */
public class StopCarsRent {

}
