// Stand-in for the unserved firebase-auth library: a credential to sign in, re-authenticate or link.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
