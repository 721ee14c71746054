/*
 * Has no fields, so Gson converting a JSON object into it keeps none of the values.
 */
package ir.dorravo.network;

public final class ResponseModel {
}
