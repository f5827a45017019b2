package com.calvito.calvito.ModelService.Instruksi.CreateInstruction;

import java.io.Serializable;

/**
 * The category of a created instruction. No screen reads any part of it, so it carries no
 * fields; Instruction parcels it as a Serializable value.
 */
public class Category implements Serializable {

    private static final long serialVersionUID = -6003517237441806529L;
}
