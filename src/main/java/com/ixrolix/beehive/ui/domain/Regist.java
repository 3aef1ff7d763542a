package com.ixrolix.beehive.ui.domain;

/**
 * Reply of RegistParser. Registration is answered through ResultCode instead, so nothing reads
 * this and it declares no field.
 */
public class Regist {

}
