/*
 * An interface with no members, so implementing or referencing it requires nothing.
 */
package com.sylabex.app.sekilaslyric.network;

public interface ApiInterface {
}
