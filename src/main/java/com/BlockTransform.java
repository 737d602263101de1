/*
 * Package-private, so only classes in com can implement or call a step.
 */
package com;

/**
 * One step of a block transform over a shared state; the buffers are the block in and out.
 */
interface BlockTransform
{
	void transform(byte[] input, byte[] output);
}
