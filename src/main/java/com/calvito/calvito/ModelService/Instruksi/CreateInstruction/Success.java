package com.calvito.calvito.ModelService.Instruksi.CreateInstruction;

import java.io.Serializable;

/**
 * Payload of instruction creation. Posted on the event bus so the lists of sent instructions
 * reload; no field of it is read, so it carries none. CreateInstruction parcels it as a
 * Serializable value.
 */
public class Success implements Serializable {

    private static final long serialVersionUID = 4526372245113570184L;
}
