/*
 * Declares IdfaHolder, a package-private class with no members.
 */
package com.cysalor.cordova.android.idfa;

class IdfaHolder {
}
