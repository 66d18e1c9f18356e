/*
 * A batch groups the mutations that are written together under one batch id.
 */
package mutations

import model.DocKey

class Mutation(val key: DocKey)

class MutationGroup(val batchId: Int, val mutations: List<Mutation>)
