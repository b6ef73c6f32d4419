/*
 * Plain FileProvider subclass, with all behaviour inherited unchanged.
 */
package org.dalmefen.versionesapp.garretor;

public class GenericFileProvider extends androidx.core.content.FileProvider
{
}
