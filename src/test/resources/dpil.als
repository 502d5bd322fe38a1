// A small DPIL process: an application is reviewed by Bob before it is decided.
open util/ordering[TaskEvent]

abstract sig Task {}
one sig Apply, Review, Decide extends Task {}
abstract sig Identity {}
one sig Alice, Bob extends Identity {}

sig TaskEvent { task: one Task, performer: one Identity }

fact { first.task = Apply }
fact { all e: TaskEvent | e.task = Decide implies some e.prevs & task.Review }
fact { all e: TaskEvent | e.task = Review implies e.performer = Bob }

run {}
