package com.google.ads;

/** Stand-in for the old AdMob SDK's AdRequest: a request for an ad, with nothing set on it. */
public class AdRequest {
}
