package com.taldario;

/**
 * Has no members. It is package-private, so it is only usable inside com.taldario.
 */
class MyHelper {

}
