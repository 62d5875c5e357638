/*
 * FileProvider subclass with no additions; all its behaviour is inherited.
 */
package com.ixnetec.partybuilding.module.index.update.util;

import android.support.v4.content.FileProvider;

public class GenericProvider extends FileProvider {
}
