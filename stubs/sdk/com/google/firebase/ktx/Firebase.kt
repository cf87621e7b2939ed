// Stand-in for firebase-common-ktx's Firebase object (served only with firebase-common 20.3+, which this build does not use): the receiver of the ktx extensions.
package com.google.firebase.ktx

object Firebase
