package com.dorrafen.superpayment.model;

/**
 * The gateway answers this call with no fields of its own: its arrival is the success.
 */
public class ReSendMessage {
}
